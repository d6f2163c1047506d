/*
 * Lets a remote binder be passed around as an IInterface, handing back the same binder from
 * asBinder.
 */
package app.referrer;

import android.os.IBinder;
import android.os.IInterface;

/** Wraps a remote binder. */
public class InstallReferrerProxy implements IInterface {

    public final IBinder remote;

    public InstallReferrerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
