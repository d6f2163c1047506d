package co.jaltavo.app.feature.copypaste

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import co.jaltavo.app.R
import co.jaltavo.app.feature.copypaste.ui.paste.PasteFragment
import co.jaltavo.app.feature.copypaste.ui.results.ResultsFragment
import co.jaltavo.app.feature.copypaste.ui.swap.SwapTitleBottomSheet
import co.jaltavo.app.feature.main.ui.main.MainActivity
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn
import stubs.device.PhoneContext
import stubs.device.PhoneRunner
import testing.SignedInStart
import timber.log.Timber

/**
 * J67-J70: Ada pastes a list on the copy-and-paste screen, reviews the matched titles on the results
 * screen (a bulk reaction, a swapped title) and finishes the import; a list with no title found and
 * a cancelled import.
 */
@RunWith(PhoneRunner::class)
@Config(shadows = [PhoneContext::class])
class CopyPasteImportTest {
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

    /**
     * lateinit, set only by importList; reading it earlier throws.
     */
    private lateinit var host: NavHostFragment

    @After
    fun stop() {
        stopKoin()
        FirebaseApp.clearInstancesForTest()
        Timber.uprootAll()
    }

    /**
     * Polls up to 200 times; on timeout the message names what was awaited and lists the text on
     * the host's root view, showing what was on screen instead.
     */
    private fun <T> waitFor(what: String, get: () -> T?): T {
        repeat(200) { SignedInStart.idle(); get()?.let { return it } }
        throw AssertionError("no $what: " + SignedInStart.texts(host.requireView().rootView))
    }

    /**
     * The current destination's fragment; callers cast it with as?, so a wrong or missing screen
     * just keeps the poll going.
     */
    private fun screen() = host.childFragmentManager.primaryNavigationFragment

    private fun texts(fragment: Fragment) = SignedInStart.texts(fragment.requireView())

    /**
     * Flattens the view tree depth-first, with each parent first.
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun action(title: String) = backend.state.userByHandle("ada")!!.action(backend.state.titles.values.first { it.title == title }.id)

    /** Ada signed in pastes [text] on the copy-and-paste screen (Settings' first row) and imports it: the results screen. */
    private fun importList(text: String): ResultsFragment {
        val started = SignedInStart.launchSignedIn("ada", "secret1")
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        host = main.supportFragmentManager.fragments[0] as NavHostFragment
        host.navController.navigate(R.id.action_settingsScreen_to_copyAndPasteFragment)
        val paste = waitFor("paste screen") { screen() as? PasteFragment }
        paste.binding.titlesInput.setText(text)
        // The import button is polled until it is enabled after the text is set, then clicked.
        waitFor("import enabled") { paste.binding.secondaryButton.takeIf { it.isEnabled } }.performClick()
        return waitFor("results") { screen() as? ResultsFragment }
    }

    @Test
    fun importAddsTheMatchedTitlesWithTheChosenBulkReaction() {
        val results = importList("Neon Harvest")
        waitFor("matched row") { texts(results).takeIf { "Neon Harvest" in it } }
        // Picks the first view in the bulk-action list whose only text is exactly this label, so a
        // container holding several labels does not match.
        views(results.binding.rvBulkActions).first { SignedInStart.texts(it) == listOf("Add to favorites") }.performClick()
        results.binding.confirmButton.performClick()
        waitFor("finish screen") { host.navController.currentDestination?.takeIf { it.id == R.id.finishFragment } }
        // Add to favorites is expected to be stored on the backend as LOVE.
        assertEquals("LOVE", action("Neon Harvest"))
    }

    @Test
    fun swappingAMismatchedTitleImportsThePickedOne() {
        val results = importList("The Quiet Reef")
        waitFor("matched row") { texts(results).takeIf { "The Quiet Reef" in it } }
        // findViewById returns the first replace button under the results view; the paste has one
        // title, so there is one row.
        results.requireView().findViewById<View>(R.id.button_replace_title).performClick()
        val sheet = waitFor("swap sheet") { host.childFragmentManager.fragments.filterIsInstance<SwapTitleBottomSheet>().firstOrNull()?.view }
        // The search term goes into the sheet's first EditText; the next wait polls until a
        // matching row appears.
        views(sheet).filterIsInstance<EditText>().first().setText("The")
        // Rows are matched by the class's simple name and by showing the wanted title.
        val row = waitFor("search result") { views(sheet).firstOrNull { it.javaClass.simpleName == "TitleSwapView" && "The Lantern Keeper" in SignedInStart.texts(it) } }
        row.findViewById<View>(R.id.button_change_title).performClick()
        // The swap counts as done only once the results show the picked title and no longer show
        // the original.
        waitFor("swapped row") { texts(results).takeIf { "The Lantern Keeper" in it && "The Quiet Reef" !in it } }
        results.binding.confirmButton.performClick()
        waitFor("finish screen") { host.navController.currentDestination?.takeIf { it.id == R.id.finishFragment } }
        // No bulk reaction was chosen in this test, and the swapped title is expected as QUEUE.
        assertEquals("QUEUE", action("The Lantern Keeper"))
    }

    @Test
    fun aPasteWithNoTitleFoundShowsTheBadListState() {
        val results = importList("Nothing matches this line")
        waitFor("empty state") { texts(results).takeIf { "No titles found" in it } }
    }

    @Test
    fun cancellingAnImportCancelsTheBatchAndGoesBack() {
        val results = importList("Orbit of Ashes")
        waitFor("matched row") { texts(results).takeIf { "Orbit of Ashes" in it } }
        results.binding.cancelButton.performClick()
        waitFor("paste screen") { screen() as? PasteFragment }
        // last picks ada's newest batch, the one this test has just cancelled.
        assertEquals("CANCELED", backend.state.batches.last { it.userId == backend.state.userByHandle("ada")!!.id }.state)
    }
}
