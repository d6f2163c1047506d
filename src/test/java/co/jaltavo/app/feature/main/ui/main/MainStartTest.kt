package co.jaltavo.app.feature.main.ui.main

import android.os.Looper
import android.view.View
import androidx.navigation.findNavController
import app.user.api.UserApi
import co.jaltavo.app.R
import java.time.Duration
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn
import stubs.device.PhoneContext
import stubs.device.PhoneRunner
import testing.SignedInStart

/** J22 and J24: the main screen the splash opens for a signed-in user starts on the feed tab with its five bottom tabs, and refreshes the user from user-profiles/me. */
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
        assertEquals(R.id.navigationMain, main.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        assertTrue(main.binding.navigation.isShown)
        val users = GlobalContext.get().get<UserApi>()
        repeat(100) {
            if (users.getCurrentUser() == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(40)
            }
        }
        assertEquals("Ben Ortiz", users.getCurrentUser()?.displayName)
    }

    /** A tap on a bottom item opens its tab; the profile's settings button opens Settings, and back returns to the profile. */
    @Test
    fun tabTapOpensItsScreenAndSettingsReturnsToProfile() {
        val started = SignedInStart.launchSignedIn("ada", "secret1")
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        val nav = main.findNavController(R.id.nav_host_fragment)
        main.findViewById<View>(R.id.profile).performClick()
        SignedInStart.idle()
        assertEquals(R.id.profile, nav.currentDestination?.id)
        main.findViewById<View>(R.id.profile_button_group).findViewById<View>(R.id.thirdButton).performClick()
        SignedInStart.idle()
        assertEquals(R.id.settings, nav.currentDestination?.id)
        main.onBackPressedDispatcher.onBackPressed()
        SignedInStart.idle()
        assertEquals(R.id.profile, nav.currentDestination?.id)
        assertTrue(main.binding.navigation.isShown)
    }
}
