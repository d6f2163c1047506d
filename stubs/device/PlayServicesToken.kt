/*
 * Stand-in for Play services' FCM registration on the phone: a phone with Play services has an FCM token that
 * Firebase keeps in its store; Robolectric has no Play services to fetch one, so the token is saved where
 * FirebaseMessaging.getToken reads it. Play services also hands the app's messaging service its token and the
 * push messages sent to it (the backend stand-in's pushes for this phone's token).
 */
package stubs.device

import android.app.Service
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import org.robolectric.RuntimeEnvironment

object PlayServicesToken {
    fun cache(token: String) {
        val messaging = FirebaseMessaging.getInstance()
        fun hidden(owner: Class<*>, name: String, vararg types: Class<*>) = owner.getDeclaredMethod(name, *types).apply { isAccessible = true }
        val store = hidden(FirebaseMessaging::class.java, "getStore", Context::class.java).invoke(null, RuntimeEnvironment.getApplication())
        val metadata = FirebaseMessaging::class.java.getDeclaredField("metadata").apply { isAccessible = true }.get(messaging)
        val subtype = hidden(FirebaseMessaging::class.java, "getSubtype").invoke(messaging)
        val senderId = hidden(metadata.javaClass, "getDefaultSenderId", FirebaseApp::class.java).invoke(null, FirebaseApp.getInstance())
        val appVersion = hidden(metadata.javaClass, "getAppVersionCode").invoke(metadata)
        hidden(store.javaClass, "saveToken", String::class.java, String::class.java, String::class.java, String::class.java)
            .invoke(store, subtype, senderId, token, appVersion)
    }

    /** The app's FirebaseMessagingService, found as Play services finds it: by its manifest intent filter. */
    private fun service(): FirebaseMessagingService? {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.resolveService(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)?.serviceInfo
            ?: return null
        @Suppress("UNCHECKED_CAST")
        return createService(Class.forName(info.name) as Class<out Service>) as FirebaseMessagingService
    }

    /** Tells the app its token, as Play services does once a token is made for it. */
    fun announce(token: String) = service()?.onNewToken(token)

    /** Hands a push message with [data] to the app, as Play services does when one arrives for this phone. */
    fun deliver(data: Map<String, String>) = service()?.onMessageReceived(RemoteMessage.Builder("fcm-sender@fcm.googleapis.com").setData(data).build())
}
