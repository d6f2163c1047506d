package co.jaltavo.app.feature.main.ui.notifications

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.auth2.SessionRepository
import co.jaltavo.app.feature.main.R
import co.jaltavo.app.feature.main.push.QueueMessagingService
import co.jaltavo.app.feature.main.ui.main.MainActivity
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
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
import testing.SignedInStart.texts

/** J25: a push shows a notification whose tap intent (`openNotifications`) opens MainActivity on the notifications screen, listing the user's notifications from the backend. */
@RunWith(PhoneRunner::class)
@Config(shadows = [PhoneContext::class])
class OpenNotificationsTest {
    companion object {
        lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = SignedInStart.startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.shutdown()
    }

    @After
    fun stop() {
        stopKoin()
        FirebaseApp.clearInstancesForTest()
        Timber.uprootAll()
    }

    @Test
    fun openNotificationsIntentShowsTheNotificationsScreen() {
        // The signed-in session must exist before the push is handled and the activity starts.
        assertTrue(runBlocking { GlobalContext.get().get<SessionRepository>().changePassword("ada@example.test", "secret1") }.isSuccess())
        // The push shows a notification; its tap intent starts MainActivity.
        val service = Robolectric.buildService(QueueMessagingService::class.java).create().get()
        // The message carries only a body data entry and is handed to onMessageReceived without a
        // real messaging channel.
        service.onMessageReceived(RemoteMessage.Builder("queue@fcm.googleapis.com").addData("body", "Dev followed you").build())
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails unless exactly one notification was posted. savedIntent is the Intent
        // wrapped inside its content PendingIntent.
        val intent = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.fragments[0] as NavHostFragment
        // Holds the texts of the current destination's view and is refreshed each round until they
        // contain the expected handle.
        var shown: List<String> = emptyList()
        // Up to 100 rounds, each idling the looper and sleeping 50 ms, or about 5 s of real time
        // at most. After a match, the remaining rounds skip.
        repeat(100) {
            if (shown.none { "@dev" in it }) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
                // A null fragment or view gives an empty list, so the loop keeps waiting instead
                // of throwing.
                shown = host.childFragmentManager.primaryNavigationFragment?.view?.let(::texts).orEmpty()
            }
        }
        assertEquals(R.id.notifications, host.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is NotificationsFragment)
        // The message lists what was shown, for diagnosing a failure.
        assertTrue(shown.toString(), shown.any { "@dev" in it })
    }
}
