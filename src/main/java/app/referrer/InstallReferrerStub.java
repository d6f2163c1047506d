/*
 * Registers itself as the local object for an install referrer service interface and routes
 * incoming binder transactions to a handleTransaction method that subclasses override.
 */
package app.referrer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Binder stub for the install referrer service interface. */
public class InstallReferrerStub extends Binder implements IInterface {

    public InstallReferrerStub() {
        // Attaching this descriptor makes queryLocalInterface with the same string return this
        // object, and getInterfaceDescriptor return the string checked below.
        attachInterface(this, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }

    // Subclasses override this to handle a transaction.
    public boolean handleTransaction(int code, Parcel data, Parcel reply) {
        throw null;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // 16777215 is IBinder.LAST_CALL_TRANSACTION, so higher codes are system transactions that
        // Binder gets first; any it declines still reach handleTransaction.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Codes in the user range must carry the matching interface token, or enforceInterface
            // throws before the handler runs.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return handleTransaction(code, data, reply);
    }

}
