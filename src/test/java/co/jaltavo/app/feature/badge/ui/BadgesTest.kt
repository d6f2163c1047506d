package co.jaltavo.app.feature.badge.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import co.jaltavo.app.R
import co.jaltavo.app.core.model.badges.BadgeListParams
import co.jaltavo.app.feature.main.MainNavDirections
import co.jaltavo.app.feature.badge.ui.unlock.BadgeUnlockAnimationDialog
import co.jaltavo.app.feature.main.ui.main.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStandIn
import stubs.device.PhoneContext
import stubs.device.PhoneRunner
import stubs.device.PlayServicesToken
import testing.SignedInStart

/** J51 browse badges and streaks, J52 celebrate a newly unlocked badge. */
@RunWith(PhoneRunner::class)
@Config(shadows = [PhoneContext::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BadgesTest {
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

    /**
     * Polls up to 150 times, idling the app before each check, and returns the first non-null
     * value; a lambda that keeps returning null ends in an AssertionError.
     */
    private fun <T> waitFor(what: () -> T?): T {
        repeat(150) {
            SignedInStart.idle()
            // Because repeat and let are inline, this return leaves waitFor itself, not just the
            // lambda.
            what()?.let { return it }
        }
        throw AssertionError("timed out")
    }

    /**
     * Flattens the view tree depth-first with each parent before its children, so filtering the
     * result keeps on-screen order within each group.
     */
    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun mainAs(user: String, password: String): Pair<MainActivity, NavController> {
        val main = Robolectric.buildActivity(MainActivity::class.java, SignedInStart.launchSignedIn(user, password)).setup().get()
        // The activity manager's first fragment is cast to NavHostFragment; the cast throws if
        // another fragment comes first.
        return main to (main.supportFragmentManager.fragments[0] as NavHostFragment).navController
    }

    /** My badges, opened as the profile's score row opens them; the badge cells on screen come in the list's order (ada: the streak's badge, then First step, Social, Critic). */
    private fun openMyBadges(main: MainActivity, nav: NavController): List<View> {
        nav.navigate(MainNavDirections.openBadges(BadgeListParams()))
        // Waits for at least four visible frameButton views, because the tests index cells up to
        // 3; isShown drops cells that are attached but hidden.
        return waitFor { all(main.window.decorView).filter { it.id == R.id.frameButton && it.isShown }.takeIf { it.size >= 4 } }
    }

    @Test
    fun myBadgesListStreaksAndBadgesAndABadgeOpensItsDialog() {
        val (main, nav) = mainAs("ada", "secret1")
        val cells = openMyBadges(main, nav)
        val texts = SignedInStart.texts(main.window.decorView)
        assertTrue(texts.toString(), "Watch streak" in texts && "10 badges unlocked" in texts)
        // cells[1] is First step in the order given on openMyBadges, which the dialog's name then
        // confirms.
        cells[1].performClick()
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals("First step", dialog.findViewById<TextView>(R.id.badge_dialog_name).text.toString())
    }

    @Test
    fun aBadgeWithNoProgressShowsLocked() {
        val (main, nav) = mainAs("ada", "secret1")
        val cells = openMyBadges(main, nav)
        // Critic (no review written yet) is locked; First step is owned.
        assertFalse((cells[3].parent as View).isActivated)
        // Locked and owned show on the cell's parent through its activated state.
        assertTrue((cells[1].parent as View).isActivated)
    }

    @Test
    fun aBadgeUnlockedElsewhereIsCelebratedOnThePushThatNamesIt() {
        // fay is signed up only for this test, so the push below is the only one expected for her
        // token.
        val user = backend.signUpUser("fay", "fay@example.test", "secret6")
        val (main, _) = mainAs("fay", "secret6")
        // The token is cached and announced to the app; waiting on user.devices makes sure the
        // backend holds it before any push is made.
        PlayServicesToken.cache("fcm-token-fay")
        PlayServicesToken.announce("fcm-token-fay")
        waitFor { user.devices.takeIf { "fcm-token-fay" in it } }
        // The reaction is recorded straight on the backend state, not through the UI, so the
        // unlock happens outside this screen.
        backend.state.react(user, backend.state.titles.values.first(), "LIKE", null, false, null)
        // poll takes the oldest queued push, which must go to fay's token and name FIRST_REACTION
        // under the badge key.
        val (token, data) = backend.state.pushes.poll()
        assertEquals("fcm-token-fay" to "FIRST_REACTION", token to data["badge"])
        PlayServicesToken.deliver(data)
        // The dialog fragment is found by its BadgeDialog tag once the delivered data has been
        // handled.
        val shown = waitFor { main.supportFragmentManager.findFragmentByTag("BadgeDialog") as? BadgeDialogFragment }
        assertEquals("FIRST_REACTION", shown.badge.id)
        assertTrue(ShadowDialog.getShownDialogs().any { it is BadgeUnlockAnimationDialog })
    }
}
