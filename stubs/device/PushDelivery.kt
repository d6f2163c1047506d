/*
 * Part of the phone stand-in: Firebase Cloud Messaging's delivery. The backend stand-in's push messages
 * for the phone's FCM token reach the app's messaging service on the main thread, as Play services
 * hands a data message to the app's FirebaseMessagingService.
 */
package stubs.device

import android.os.Handler
import android.os.Looper
import co.jaltavo.app.feature.main.push.QueueMessagingService
import com.google.firebase.messaging.RemoteMessage
import stubs.backend.BackendState

object PushDelivery {
    /** From now on the messages [backend] sends to [token] are delivered to the app. */
    fun connect(backend: BackendState, token: String) {
        backend.pushSink = { to, data -> if (to == token) Handler(Looper.getMainLooper()).post { deliver(data) } }
    }

    fun deliver(data: Map<String, String>) {
        val service = createService(QueueMessagingService::class.java)
        service.onMessageReceived(RemoteMessage.Builder("queue@fcm.googleapis.com").setData(data).build())
        service.onDestroy()
    }
}
