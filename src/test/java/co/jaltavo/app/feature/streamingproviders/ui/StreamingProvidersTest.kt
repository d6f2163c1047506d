/*
 * Drives the streaming-provider picker along three routes (Settings, the filter sheet and the
 * sign-up step), then checks what the backend saved and where navigation ends up. Each test opens
 * a signed-in activity and reaches the picker. It waits through waitFor until the providers grid
 * has laid-out cells, taps cells and the action button, and polls the backend user's
 * streamingProviders. One backend serves every test in the class, so state a test writes, such as
 * dev's seeded providers, stays for later tests. Koin's global context is stopped after each test.
 */
package co.jaltavo.app.feature.streamingproviders.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Direction
import app.navigation.EventSink
import co.jaltavo.app.R
import co.jaltavo.app.core.domain.signin.SignInWithEmailUseCase
import co.jaltavo.app.feature.filter.FilterDirections
import co.jaltavo.app.feature.main.ui.main.MainActivity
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn
import stubs.device.PhoneContext
import stubs.device.PhoneRunner
import testing.SignedInStart
import testing.WelcomePhone

/** J75: choosing my streaming services from Settings, from the filter screen's sheet and in sign-up's step. */
@RunWith(PhoneRunner::class)
@Config(shadows = [PhoneContext::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StreamingProvidersTest {
    companion object {
        /**
         * Set in startBackend before any test runs and read directly by the tests for setup and
         * assertions.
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

    @After
    fun stop() = stopKoin()

    /**
     * Runs at most 150 rounds, each an idle pass followed by a check, and returns the first
     * non-null result. The check always comes after an idle, so even a value that is ready now
     * costs one pass. If all 150 rounds give null, the test fails with "timed out".
     */
    private fun <T> waitFor(what: () -> T?): T {
        repeat(150) {
            SignedInStart.idle()
            what()?.let { return it }
        }
        throw AssertionError("timed out")
    }

    /**
     * Pre-order, depth-first: the view comes first, then each child's subtree in child order. A
     * non-ViewGroup gives a one-element list.
     */
    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /**
     * setup() takes the activity through create, start and resume. The first fragment in the
     * support fragment manager must be a NavHostFragment, or the cast throws.
     */
    private fun mainAs(user: String, password: String): Pair<MainActivity, NavController> {
        val main = Robolectric.buildActivity(MainActivity::class.java, SignedInStart.launchSignedIn(user, password)).setup().get()
        return main to (main.supportFragmentManager.fragments[0] as NavHostFragment).navController
    }

    /** The providers grid of the screen shown, once its cells are laid out. */
    private fun grid(root: View): RecyclerView = waitFor {
        // The isShown and childCount > 0 conditions make the wait continue while the grid is
        // hidden or has no cells laid out yet.
        all(root).filterIsInstance<RecyclerView>().firstOrNull { it.id == R.id.rv_providers && it.isShown && it.childCount > 0 }
    }

    /**
     * The !! fails the test at once if no user has this handle.
     */
    private fun saved(handle: String) = backend.state.userByHandle(handle)!!.streamingProviders

    @Test
    fun settingsRowSavesTheProviderTapped() {
        val (main, nav) = mainAs("ben", "secret2")
        nav.navigate(R.id.settings)
        // The label itself may not take clicks, so the walk up through parents clicks the nearest
        // clickable view, starting with the label. first() throws if no view in that chain is
        // clickable.
        waitFor { all(main.window.decorView).firstOrNull { it.isShown && (it as? TextView)?.text == "My streaming providers" } }
            .let { row -> generateSequence(row) { it.parent as? View }.first { it.isClickable }.performClick() }
        val cells = grid(main.window.decorView)
        cells.getChildAt(0).performClick()
        // The save only starts once the first cell's inner view is marked selected, so the tap is
        // known to have reached the cell's state.
        waitFor { cells.getChildAt(0).findViewById<View>(R.id.view).takeIf { it.isSelected } }
        main.findViewById<View>(R.id.action_button).performClick()
        // The first cell is expected to stand for STREAMLY. The wait ends on the first non-empty
        // saved list.
        assertEquals(listOf("STREAMLY"), waitFor { saved("ben").takeIf { it.isNotEmpty() } })
        waitFor { nav.currentDestination?.takeIf { it.id == R.id.settings } }
    }

    @Test
    fun filterSheetSavingNoProviderClearsThemAndCloses() {
        // dev gets one provider written straight into the backend before launch, so saving with
        // nothing tapped must clear a non-empty list.
        backend.state.userByHandle("dev")!!.streamingProviders = listOf("FLIXBOX")
        val (main, nav) = mainAs("dev", "secret4")
        // The filter screen goes on the back stack first, so closing the sheet has a screen to
        // return to, which the last wait checks.
        nav.navigate(R.id.filterFragment, android.os.Bundle())
        nav.navigate(FilterDirections.actionToStreamingProviders())
        assertEquals(R.id.streamingProvidersBottomSheetFragment, nav.currentDestination?.id)
        // Called only to wait for the grid to lay out; its result is not needed.
        grid(main.window.decorView)
        main.findViewById<View>(R.id.action_button).performClick()
        waitFor { saved("dev").takeIf { it.isEmpty() } }
        waitFor { nav.currentDestination?.takeIf { it.id == R.id.filterFragment } }
    }

    @Test
    fun signUpStepSendsTheChosenProvidersOnToTheTopTitles() {
        val phone = WelcomePhone()
        // Signs chloe in through the use case taken from Koin, blocking until done, before the
        // onboarding-done direction is sent.
        runBlocking { GlobalContext.get().get<SignInWithEmailUseCase>().signIn("chloe", "secret3") }
        (phone.activity as EventSink).send(Direction.OnBoardingDoneDirection)
        val nav = (phone.activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments[0].let { it as NavHostFragment }.navController
        assertEquals(R.id.streamingProvidersBottomSheetFragment, nav.currentDestination?.id)
        // The second cell is expected to stand for FLIXBOX.
        grid(phone.activity.window.decorView).getChildAt(1).performClick()
        phone.activity.findViewById<View>(R.id.action_button).performClick()
        assertEquals(listOf("FLIXBOX"), waitFor { saved("chloe").takeIf { it.isNotEmpty() } })
        waitFor { nav.currentDestination?.takeIf { it.id == R.id.topTitlesFragment } }
        // With one chosen provider, the top-titles destination gets exactly that provider's name
        // as its "categories" string argument.
        assertEquals("FLIXBOX", nav.currentBackStackEntry!!.arguments!!.getString("categories"))
    }
}
