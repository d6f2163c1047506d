package co.jaltavo.app.spinner

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import co.jaltavo.app.R
import co.jaltavo.app.core.model.titles.spinner.SpinnerMode
import co.jaltavo.app.core.model.titles.spinner.SpinnerParams
import co.jaltavo.app.core.model.titles.spinner.SpinnerSettings
import co.jaltavo.app.core.ui.buttons.QueueMediaButton
import co.jaltavo.app.feature.friends.FriendsFragment
import co.jaltavo.app.feature.main.MainNavDirections
import co.jaltavo.app.feature.main.ui.main.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn
import stubs.device.ComposeNodes
import stubs.device.PhoneContext
import stubs.device.PhoneRunner
import testing.SignedInStart

/** J58 spin the wheel to pick a title, J59 build a custom spin. */
@RunWith(PhoneRunner::class)
@Config(shadows = [PhoneContext::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SpinnerTest {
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

    /** The screen of the activity started last. */
    private var screen: View? = null

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun <T> waitFor(times: Int = 150, what: () -> T?): T {
        repeat(times) {
            SignedInStart.idle()
            // As a phone's draw pass does: Compose lays out what changed (a lazy grid's new items).
            screen?.let { ComposeNodes.roots(it).forEach { root -> root.measureAndLayoutForTest() } }
            what()?.let { return it }
        }
        throw AssertionError("timed out")
    }

    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun mainAs(user: String, password: String): Pair<MainActivity, NavController> {
        val main = Robolectric.buildActivity(MainActivity::class.java, SignedInStart.launchSignedIn(user, password)).setup().get()
        screen = main.window.decorView
        return main to (main.supportFragmentManager.fragments[0] as NavHostFragment).navController
    }

    private fun tap(root: View, label: String) = ComposeNodes.tap(waitFor { ComposeNodes.find(root, label)?.takeIf(ComposeNodes::clickable) })

    /** The pick's Queue button, once shown; it must be on the screen, as the phone asks (isShown doesn't ask where it is). */
    private fun queueButton(root: View): QueueMediaButton {
        val queue = waitFor(400) { all(root).filterIsInstance<QueueMediaButton>().firstOrNull { it.isShown } }
        assertTrue("the Queue button is on the screen", queue.getGlobalVisibleRect(Rect()))
        return queue
    }

    /** The spinner screen, once the main screen's navigation shows it. */
    private fun spinner(main: MainActivity) = waitFor {
        (main.supportFragmentManager.fragments[0] as NavHostFragment).childFragmentManager.primaryNavigationFragment as? SpinnerFragment
    }

    /** The Friends tab's "Spin the wheel" card: practice mode on the titles the backend picks. */
    private fun openSpinGame(main: MainActivity) {
        main.binding.navigation.selectedItemId = R.id.setting_friends
        val host = main.supportFragmentManager.fragments[0] as NavHostFragment
        waitFor { host.childFragmentManager.fragments.filterIsInstance<FriendsFragment>().firstOrNull()?.takeIf { it.isResumed } }
            .binding.viewPager.setCurrentItem(2, false)
        waitFor { all(main.window.decorView).firstOrNull { it.isShown && (it as? android.widget.Button)?.text == "Spin" } }.performClick()
    }

    @Test
    fun aSpinPicksATitleThatCanBeQueued() {
        // The wheel may pick any title; one eva has rated offers the button's menu instead of queueing it.
        backend.state.userByHandle("eva")!!.actions.clear()
        val (main, _) = mainAs("eva", "secret5")
        openSpinGame(main)
        val root = main.window.decorView
        tap(root, "Spin")
        val queue = queueButton(root)
        val before = backend.state.userByHandle("eva")!!.actions.keys.toSet()
        queue.performClick()
        val added = waitFor { (backend.state.userByHandle("eva")!!.actions.keys - before).takeIf { it.isNotEmpty() } }
        assertEquals(1, added.size)
    }

    /** The spin filters' result reaches the spinner: its queue starts again from the titles the filters give. */
    @Test
    fun appliedFiltersGiveTheSpinnerTheFilteredTitles() {
        val (main, _) = mainAs("chloe", "secret3")
        openSpinGame(main)
        val root = main.window.decorView
        tap(root, "Filters")
        val drama = waitFor { all(root).firstOrNull { it.isShown && (it as? android.widget.TextView)?.text == "Drama" } }
        generateSequence(drama) { it.parent as? View }.first { it is co.jaltavo.app.core.ui.view.FilterItemView }.performClick()
        waitFor { all(root).firstOrNull { it.isShown && (it as? android.widget.Button)?.text == "Apply 1 filters" } }.performClick()
        val spinner = spinner(main)
        val picked = waitFor {
            spinner.viewModel.takeIf { it.settings.filters.orEmpty().isNotEmpty() }
                ?.let { it.spinState.value as? SpinnerState.InitiateSpinState }?.titles?.map { it.id }?.toSet()
        }
        val dramas = backend.state.titles.values.filter { "DRAMA" in it.genres }.map { it.id }.toSet()
        assertTrue("$picked of $dramas", picked.isNotEmpty() && dramas.containsAll(picked))
    }

    /** The custom spin's title cells: the grid's unlabelled tappable nodes. */
    private fun cells(root: View) = waitFor {
        ComposeNodes.nodes(root).filter { ComposeNodes.clickable(it) && ComposeNodes.label(it) == null && it.size.width < it.size.height }
            .takeIf { it.size >= 3 }
    }

    /**
     * One test for the custom spin: Koin's Compose scope is read once per test JVM (a phone's process),
     * so the custom spin's view model is resolved in a single test. A single title can't be made a spin.
     */
    @Test
    fun aCustomSpinSpinsOnlyTheTitlesChosen() {
        val (main, _) = mainAs("dev", "secret4")
        openSpinGame(main)
        val root = main.window.decorView
        tap(root, "Custom spin")
        val cells = cells(root)
        ComposeNodes.tap(cells[0])
        SignedInStart.idle()
        assertTrue(ComposeNodes.find(root, "Create spin")!!.config.contains(androidx.compose.ui.semantics.SemanticsProperties.Disabled))
        ComposeNodes.tap(cells[1])
        tap(root, "Create spin")
        val spinner = spinner(main)
        val chosen = waitFor {
            (spinner.viewModel.spinState.value as? SpinnerState.InitiateSpinState)?.takeIf { it.titleCount == 2 }?.titles?.map { it.id }?.toSet()
        }
        assertEquals(2, chosen.size)
        tap(root, "Spin")
        val queue = queueButton(root)
        val before = backend.state.userByHandle("dev")!!.actions.keys.toSet()
        queue.performClick()
        val added = waitFor { (backend.state.userByHandle("dev")!!.actions.keys - before).takeIf { it.isNotEmpty() } }
        assertTrue("$added in $chosen", chosen.containsAll(added))
    }

    @Test
    fun aSpinWithNoTitlesOffersToLeave() {
        val (main, nav) = mainAs("ben", "secret2")
        // Practice mode with no titles of its own, not told to ask the backend for titles.
        nav.navigate(MainNavDirections.openSpinner(SpinnerParams(emptyList(), SpinnerSettings(SpinnerMode.PRACTICE))))
        val dialog = waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertTrue(SignedInStart.texts(dialog.window!!.decorView).contains("Nothing to spin yet"))
        all(dialog.window!!.decorView).first { (it as? android.widget.TextView)?.text == "Back" }.performClick()
        waitFor { nav.currentDestination?.takeIf { it.id != R.id.spinnerFragment } }
    }
}
