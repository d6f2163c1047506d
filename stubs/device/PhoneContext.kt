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
import android.content.Context
import android.content.ContextWrapper
import org.robolectric.RuntimeEnvironment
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
            val binder = createService(type).onBind(intent)
            connection.onServiceConnected(component, binder)
        }
        return true
    }
}

/**
 * Creates one of the app's services as the system does (base context, then onCreate). Robolectric's
 * ServiceController would also run the main looper until it is quiet, which it never is while a screen
 * animates without end (the swipe game's).
 */
fun <T : Service> createService(type: Class<T>): T = type.getDeclaredConstructor().newInstance().also { service ->
    ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
        .apply { isAccessible = true }.invoke(service, RuntimeEnvironment.getApplication())
    service.onCreate()
}
