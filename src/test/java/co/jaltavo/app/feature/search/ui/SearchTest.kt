package co.jaltavo.app.feature.search.ui

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import co.jaltavo.app.R
import co.jaltavo.app.core.ui.buttons.QueueFilterButton
import co.jaltavo.app.core.ui.search.QueueSearchView
import co.jaltavo.app.core.ui.view.FilterItemView
import co.jaltavo.app.feature.filter.ui.FilterFragment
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
import stubs.backend.BackendStandIn
import stubs.device.PhoneContext
import stubs.device.PhoneRunner
import testing.SignedInStart
import testing.SignedInStart.idle
import testing.SignedInStart.texts

/**
 * J32-J34: the Discover search bar opens search; typing finds titles (GET titles) and, on the
 * People tab, users (GET user-profiles); the filter screen narrows the titles by genre and a
 * filter that matches nothing empties them; clearing the text clears the results.
 */
@RunWith(PhoneRunner::class)
@Config(shadows = [PhoneContext::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchTest {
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

    private lateinit var main: MainActivity

    /**
     * Returns the fragment the navigation host shows now; the !! throws if the host has no primary
     * navigation fragment.
     */
    private fun screen(): Fragment {
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * Re-read on every call, so each check sees the current window rather than a snapshot.
     */
    private fun shown() = texts(main.window.decorView)

    /**
     * Runs up to 100 idle passes and skips the idling once condition holds; it never fails by
     * itself, so callers assert afterwards.
     */
    private fun waitUntil(condition: () -> Boolean) = repeat(100) { if (!condition()) idle() }

    /**
     * Depth-first search for views of type under view, the view itself included; a match is
     * returned without searching its children.
     */
    private fun <T : View> find(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { find(view.getChildAt(it), type) }
        else -> emptyList()
    }

    /** Signs in, opens the Discover tab and taps its search bar. */
    private fun openSearch(): SearchFragment {
        val started = SignedInStart.launchSignedIn("ada", "secret1")
        main = Robolectric.buildActivity(MainActivity::class.java, started).setup().visible().get()
        main.binding.navigation.selectedItemId = R.id.navigation_discover
        // Polls before single() below, which throws unless exactly one search bar exists.
        waitUntil { find(main.window.decorView, QueueSearchView::class.java).isNotEmpty() }
        val bar = find(main.window.decorView, QueueSearchView::class.java).single().editText!!
        // A down event and an up event at the same time and point (1,1) make a tap on the bar's
        // edit text, which must bring up the search screen.
        val time = SystemClock.uptimeMillis()
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 1f, 1f, 0))
        waitUntil { screen() is SearchFragment }
        return screen() as SearchFragment
    }

    private fun type(search: SearchFragment, text: String) {
        // Sets the whole text at once and idles once; callers still poll, since one idle pass need
        // not deliver the backend's reply.
        search.binding.searchView.editText!!.setText(text)
        idle()
    }

    @Test
    fun typingFindsTitlesAndPeopleAndClearingEmptiesTheResults() {
        val search = openSearch()
        // Tabs are read by position, so the selections below rely on index 0 being Titles and
        // index 1 being People.
        assertEquals(listOf("Titles", "People"), (0 until search.binding.tabLayout.tabCount).map { search.binding.tabLayout.getTabAt(it)!!.text.toString() })

        type(search, "orbit")
        waitUntil { "Orbit of Ashes" in shown() }
        assertTrue(shown().toString(), "Orbit of Ashes" in shown())

        search.binding.tabLayout.getTabAt(1)!!.select()
        type(search, "chloe")
        waitUntil { "Chloe Ng" in shown() }
        assertTrue(shown().toString(), "Chloe Ng" in shown())

        // A blank query shows no results, without a request.
        search.binding.tabLayout.getTabAt(0)!!.select()
        // A single space counts as blank, so both the title and the person found earlier must
        // disappear.
        type(search, " ")
        waitUntil { "Orbit of Ashes" !in shown() && "Chloe Ng" !in shown() }
        assertFalse(shown().toString(), "Orbit of Ashes" in shown() || "Chloe Ng" in shown())
    }

    @Test
    fun filtersNarrowTheFoundTitlesAndAFilterMatchingNothingEmptiesThem() {
        val search = openSearch()
        type(search, "the")
        waitUntil { shown().containsAll(listOf("The Lantern Keeper", "The Quiet Reef")) }
        assertTrue(shown().toString(), shown().containsAll(listOf("The Lantern Keeper", "The Quiet Reef")))

        // Opens the filter screen, taps each named chip, applies the filter and waits to return to
        // search.
        fun filterBy(vararg chips: String) {
            val filterButton = find(screen().requireView(), QueueFilterButton::class.java).single()
            filterButton.performClick()
            // Waits for more filter items than there are chips to tap; the first {} below throws
            // if no item's texts contain a chip name.
            waitUntil { screen() is FilterFragment && find(main.window.decorView, FilterItemView::class.java).size > chips.size }
            for (chip in chips) find(main.window.decorView, FilterItemView::class.java).first { chip in texts(it) }.performClick()
            (screen() as FilterFragment).binding.btApply.performClick()
            waitUntil { screen() is SearchFragment }
        }

        // The Quiet Reef is the documentary, a film: no show is one.
        filterBy("Documentary")
        // The Lantern Keeper leaving shows the filter took effect; The Quiet Reef must remain.
        waitUntil { "The Lantern Keeper" !in shown() }
        assertTrue(shown().toString(), "The Quiet Reef" in shown() && "The Lantern Keeper" !in shown())

        // Per the note above, Shows plus Documentary matches nothing, so both titles must vanish.
        filterBy("Shows", "Documentary")
        waitUntil { "The Quiet Reef" !in shown() }
        assertFalse(shown().toString(), "The Quiet Reef" in shown() || "The Lantern Keeper" in shown())
    }
}
