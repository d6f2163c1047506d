package co.jaltavo.app.feature.splash

import android.content.Intent
import android.os.Looper
import android.view.View
import co.jaltavo.app.core.domain.signin.SignInWithEmailUseCase
import co.jaltavo.app.feature.main.ui.main.MainActivity
import co.jaltavo.app.feature.welcome.ui.WelcomeActivity
import java.time.Duration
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import result.isSuccess
import stubs.backend.BackendStandIn
import stubs.device.PhoneContext
import stubs.device.PhoneRunner
import testing.SignedInStart

/**
 * J02: the launcher's splash sends a new install to the welcome flow (after it confirms the country the
 * backend suggests) and a user whose session is stored to the main flow.
 */
@RunWith(PhoneRunner::class)
@Config(shadows = [PhoneContext::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SplashRoutingTest {
    companion object {
        private lateinit var backend: BackendStandIn

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = SignedInStart.startBackend()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.shutdown()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = stopKoin()

    /**
     * Returns the first non-null result; at most 150 rounds of 100 ms of looper time plus 40 ms of
     * real sleep, about 15 s of looper time, before it fails.
     */
    private fun <T> waitFor(what: () -> T?): T {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            what()?.let { return it }
            Thread.sleep(40)
        }
        throw AssertionError("timed out")
    }

    private fun launch() {
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
    }

    /**
     * Robolectric's nextStartedActivity removes the intent it returns, so each call yields the
     * next start in order.
     */
    private fun next(): Intent = waitFor { shadowOf(app).nextStartedActivity }

    @Test
    fun newInstallGoesToWelcome() {
        launch()
        // Resolved by name at run time; if no such id exists, getIdentifier gives 0, no dialog
        // view matches, and waitFor times out.
        val confirm = app.resources.getIdentifier("first_button", "id", app.packageName)
        // Only dialogs that are showing count, and the first one holding the button is clicked.
        waitFor { ShadowDialog.getShownDialogs().firstNotNullOfOrNull { it.takeIf { it.isShowing }?.findViewById<View>(confirm) } }.performClick()
        assertEquals(WelcomeActivity::class.java.name, next().component!!.className)
    }

    @Test
    fun storedSessionGoesToMain() {
        // Signing in before launch is what gives the splash a stored session.
        assertTrue(runBlocking { GlobalContext.get().get<SignInWithEmailUseCase>().signIn("ada@example.test", "secret1") }.isSuccess())
        launch()
        assertEquals(MainActivity::class.java.name, next().component!!.className)
    }
}
