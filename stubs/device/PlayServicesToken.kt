/*
 * Stand-in for Play services' FCM registration on the phone: a phone with Play services has an FCM token that
 * Firebase keeps in its store; Robolectric has no Play services to fetch one, so the token is saved where
 * FirebaseMessaging.getToken reads it, and handed to the app's messaging service as FCM does with a new
 * token (the app registers it with its backend there).
 */
package stubs.device

import android.content.Context
import co.jaltavo.app.feature.main.push.QueueMessagingService
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import org.robolectric.RuntimeEnvironment

object PlayServicesToken {
    /** Play services issues [token]: Firebase stores it and hands it to the app's messaging service (onNewToken). */
    fun issue(token: String) {
        cache(token)
        createService(QueueMessagingService::class.java).onNewToken(token)
    }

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
}
