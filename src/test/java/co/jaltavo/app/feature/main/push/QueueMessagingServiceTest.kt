package co.jaltavo.app.feature.main.push

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import app.auth2.SessionRepository
import co.jaltavo.app.feature.main.ui.main.MainActivity
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import result.isSuccess
import stubs.backend.BackendStandIn
import stubs.device.PhoneContext
import stubs.device.PhoneRunner
import timber.log.Timber
import testing.SignedInStart

/**
 * J25: a new FCM token registers the signed-in device with the backend, and a message with a body
 * shows a notification whose tap opens MainActivity on the notifications screen.
 */
@RunWith(PhoneRunner::class)
@Config(shadows = [PhoneContext::class])
class QueueMessagingServiceTest {
    companion object {
        lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = SignedInStart.startBackend()
        }
    }

    @After
    fun stop() {
        stopKoin()
        // Firebase's apps and Timber's trees are static and outlive this test; App set them up.
        FirebaseApp.clearInstancesForTest()
        Timber.uprootAll()
        backend.shutdown()
    }

    /**
     * Idles the main looper up to 100 times, returning once until holds and sleeping 50 ms between
     * tries so background work can finish; on timeout it returns quietly, and the next assertion
     * reports the failure.
     */
    private fun settle(until: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun tokenIsRegisteredAndMessageShowsNotificationOpeningNotifications() {
        val user = backend.signUpUser("nia", "nia@example.test", "pw-nia")
        val session = GlobalContext.get().get<SessionRepository>()
        // Signing in through changePassword must succeed before the service hands the backend a
        // token.
        assertTrue(runBlocking { session.changePassword("nia@example.test", "pw-nia") }.isSuccess())
        // Robolectric builds the service and runs its create step before the callbacks are called.
        val service = Robolectric.buildService(QueueMessagingService::class.java).create().get()

        service.onNewToken("fcm-token-1")
        settle { "fcm-token-1" in user.devices }
        assertTrue(user.devices.contains("fcm-token-1"))

        // The message carries only a body data entry, and the notification's text must come from
        // it.
        service.onMessageReceived(RemoteMessage.Builder("queue@fcm.googleapis.com").addData("body", "Ana liked your review").build())
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single fails unless exactly one notification was posted.
        val notification = shadowOf(manager).allNotifications.single()
        // android.text is the extras key Notification.EXTRA_TEXT.
        assertEquals("Ana liked your review", notification.extras.getCharSequence("android.text").toString())

        // The tap opens MainActivity with the action it turns into the notifications screen.
        val tap = shadowOf(notification.contentIntent).savedIntent
        // savedIntent is the intent wrapped in the notification's PendingIntent.
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        assertEquals("openNotifications", tap.action)
    }
}
