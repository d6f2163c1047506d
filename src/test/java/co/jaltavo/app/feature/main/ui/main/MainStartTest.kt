package co.jaltavo.app.feature.main.ui.main

import android.content.Intent
import android.os.Looper
import app.user.api.UserApi
import co.jaltavo.app.core.domain.signin.SignInWithEmailUseCase
import co.jaltavo.app.feature.splash.SplashActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import stubs.backend.BackendStandIn
import stubs.device.PhoneContext
import stubs.device.PhoneRunner

/** J22 and J24: the main screen the splash opens for a signed-in user has its five bottom tabs and refreshes the user from user-profiles/me. */
@RunWith(PhoneRunner::class)
@Config(shadows = [PhoneContext::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainStartTest {
    companion object {
        private lateinit var backend: BackendStandIn

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = BackendStandIn.start()
            System.setProperty("jaltavo.apiBaseUrl", backend.apiBaseUrl)
            System.setProperty("jaltavo.authBaseUrl", backend.authBaseUrl)
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.shutdown()
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun signedInMainScreenHasTabsAndRefreshesTheUser() {
        runBlocking { GlobalContext.get().get<SignInWithEmailUseCase>().signIn("ben", "secret2") }
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        var started: Intent? = null
        repeat(100) {
            if (started == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                started = shadowOf(app).nextStartedActivity
                Thread.sleep(40)
            }
        }
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        val menu = main.binding.navigation.menu
        val tabs = (0 until menu.size()).map { main.resources.getResourceEntryName(menu.getItem(it).itemId) }
        assertEquals(listOf("navigationMain", "navigation_discover", "setting_friends", "profile", "notifications"), tabs)
        val users = GlobalContext.get().get<UserApi>()
        repeat(100) {
            if (users.getCurrentUser() == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(40)
            }
        }
        assertEquals("Ben Ortiz", users.getCurrentUser()?.displayName)
    }
}
