package co.jaltavo.app.core.data.lifecycle

import android.os.Looper
import app.auth2.SessionRepository
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import result.isSuccess
import stubs.backend.BackendStandIn
import stubs.device.PhoneContext
import stubs.device.PhoneRunner
import timber.log.Timber
import testing.SignedInStart

/**
 * J06: when the app comes to the foreground the backend is told the user is online
 * (POST swipe-with-friends/state), and offline when it goes to the background.
 */
@RunWith(PhoneRunner::class)
@Config(shadows = [PhoneContext::class])
class AppLifecycleObserverTest {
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

    private fun settle(until: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun resumeReportsOnlineAndPauseReportsOffline() {
        val koin = GlobalContext.get()
        val observer = koin.get<LifecycleObserver>() as LifecycleEventObserver
        val process = ProcessLifecycleOwner.get()
        // Only this test's events reach the observer; a resume App's start handed it (other tests'
        // activities leave the process resumed) is let finish, unsigned, before anyone signs in.
        process.lifecycle.removeObserver(observer)
        settle { false }
        val user = backend.signUpUser("oli", "oli@example.test", "pw-oli")
        assertTrue(runBlocking { koin.get<SessionRepository>().changePassword("oli@example.test", "pw-oli") }.isSuccess())
        // The observer App adds to ProcessLifecycleOwner, handed the process events directly:
        // ProcessLifecycleOwner is one per JVM, so other tests' activities would skew its counts.

        observer.onStateChanged(process, Lifecycle.Event.ON_RESUME)
        settle { user.online }
        assertTrue(user.online)

        observer.onStateChanged(process, Lifecycle.Event.ON_PAUSE)
        settle { !user.online }
        assertFalse(user.online)
    }
}
