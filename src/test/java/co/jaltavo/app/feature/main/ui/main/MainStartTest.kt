package co.jaltavo.app.feature.main.ui.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import app.auth2.SessionRepository
import app.user.api.UserApi
import co.jaltavo.app.R
import co.jaltavo.app.feature.settings.ui.SettingsFragment
import com.google.firebase.FirebaseApp
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import stubs.backend.BackendStandIn
import stubs.device.PhoneContext
import stubs.device.PhoneRunner
import stubs.device.PlayServicesToken
import testing.SignedInStart
import timber.log.Timber

/**
 * J22 and J24: the main screen the splash opens for a signed-in user starts on the feed tab with its five bottom tabs, and refreshes the user from user-profiles/me;
 * J73: Settings -> "Delete account", confirmed, deletes the account at the backend and signs out.
 */
@RunWith(PhoneRunner::class)
@Config(shadows = [PhoneContext::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainStartTest {
    companion object {
        /**
         * Shared by every test in the class and assigned in startBackend, so any use before it
         * runs throws. Its state is not reset between tests: the deletion test removes a user from
         * it for the rest of the run.
         */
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

    /**
     * Koin's GlobalContext, FirebaseApp instances and planted Timber trees outlive a single test
     * in the same JVM. Clearing them here keeps one test's setup from leaking into the next.
     */
    @After
    fun stop() {
        stopKoin()
        FirebaseApp.clearInstancesForTest()
        Timber.uprootAll()
    }

    /**
     * Returns the view followed by all its descendants, depth-first in child order. A
     * non-ViewGroup yields a one-element list.
     */
    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun signedInMainScreenHasTabsAndRefreshesTheUser() {
        val started = SignedInStart.launchSignedIn("ben", "secret2")
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        val menu = main.binding.navigation.menu
        // Turns each menu item id into its resource entry name, in menu order, so the assertion
        // checks both which tabs exist and their order.
        val tabs = (0 until menu.size()).map { main.resources.getResourceEntryName(menu.getItem(it).itemId) }
        assertEquals(listOf("navigationMain", "navigation_discover", "setting_friends", "profile", "notifications"), tabs)
        assertEquals(R.id.navigationMain, main.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        assertTrue(main.binding.navigation.isShown)
        val users = GlobalContext.get().get<UserApi>()
        // Bounded poll of up to 100 rounds. Each round advances the looper clock by 100 ms and
        // sleeps 40 ms, so the worst case is about 10 s of simulated time and 4 s of real time.
        // Once the current user is loaded, the remaining rounds do nothing.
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
        // Bottom navigation item views carry their menu item id, so clicking the view with
        // R.id.profile acts like a tap on that tab.
        main.findViewById<View>(R.id.profile).performClick()
        SignedInStart.idle()
        assertEquals(R.id.profile, nav.currentDestination?.id)
        // Per the test's doc, thirdButton inside the profile's button group is the settings
        // button.
        main.findViewById<View>(R.id.profile_button_group).findViewById<View>(R.id.thirdButton).performClick()
        SignedInStart.idle()
        assertEquals(R.id.settings, nav.currentDestination?.id)
        // Going through onBackPressedDispatcher runs the same back handling as a system back
        // press.
        main.onBackPressedDispatcher.onBackPressed()
        SignedInStart.idle()
        assertEquals(R.id.profile, nav.currentDestination?.id)
        assertTrue(main.binding.navigation.isShown)
    }

    @Test
    fun deletingTheAccountSignsOut() {
        // Caches a push token before the activity starts, so deletion and sign-out run with a
        // token already present.
        PlayServicesToken.cache("fcm-token-eva")
        val main = Robolectric.buildActivity(MainActivity::class.java, SignedInStart.launchSignedIn("eva", "secret5")).setup().get()
        // Relies on the NavHostFragment being the first fragment in the activity's manager; the
        // cast throws otherwise.
        val host = main.supportFragmentManager.fragments[0] as NavHostFragment
        host.navController.navigate(R.id.action_profileFragment_to_settingsFragment)
        // Ten idles let the navigation finish and SettingsFragment create its view before that
        // view is searched.
        repeat(10) { SignedInStart.idle() }
        val fragment = host.childFragmentManager.primaryNavigationFragment as SettingsFragment
        val settings = fragment.requireView()
        // Matches the label exactly and takes the first such TextView. first throws
        // NoSuchElementException if Settings does not show it.
        all(settings).filterIsInstance<TextView>().first { it.text == "Delete account" }.performClick()
        SignedInStart.idle()
        // second_button of the latest dialog is the button that confirms the deletion.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.second_button).performClick()
        val session = GlobalContext.get().get<SessionRepository>()
        // Idles up to 150 times while a session still exists, and stops idling as soon as it is
        // gone.
        repeat(150) { if (session.hasSession()) SignedInStart.idle() }
        assertNull(backend.state.userByHandle("eva"))
        // The message carries the view model's last error event, so a failure shows why the
        // session survived.
        assertFalse(fragment.viewModel.errorEvent.value.toString(), session.hasSession())
        // Signed out, the app starts over from its launcher.
        assertEquals("actionCleanupUserData", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.action)
    }
}
