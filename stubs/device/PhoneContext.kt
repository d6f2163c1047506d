/*
 * Part of the phone stand-in: binding one of the app's own services creates that service and hands
 * the caller the binder its onBind returns, as a phone does (Robolectric alone hands a null binder).
 */
package stubs.device

import android.app.Service
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl

@Implements(className = ShadowContextImpl.CLASS_NAME)
class PhoneContext : ShadowContextImpl() {
    @Implementation
    override fun bindService(intent: Intent, connection: ServiceConnection, flags: Int): Boolean {
        val component = intent.component ?: return super.bindService(intent, connection, flags)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.className) as Class<Service>
        // As on a phone, the service is created and bound on the main thread.
        Handler(Looper.getMainLooper()).post {
            val binder = Robolectric.buildService(type, intent).create().get().onBind(intent)
            connection.onServiceConnected(component, binder)
        }
        return true
    }
}
