package co.jaltavo.app.feature.main.ui.main

import android.os.Looper
import app.user.api.UserApi
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn
import stubs.device.PhoneContext
import stubs.device.PhoneRunner
import testing.SignedInStart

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
            backend = SignedInStart.startBackend()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.shutdown()
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun signedInMainScreenHasTabsAndRefreshesTheUser() {
        val started = SignedInStart.launchSignedIn("ben", "secret2")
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
