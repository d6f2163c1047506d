/*
 * Exercises the friends tab of MainActivity signed in as ada. The first test waits for the
 * followed users' names, clicks the suggested chip and reads the page the ViewPager2 shows. The
 * second leaves the tab and returns, then checks that every list page shares the search and
 * refresh flows of its parent FriendsFragment's view model. The third turns the games carousel and
 * follows a Details button to the game detail destination. Waits are bounded loops that idle only
 * while the wanted state is missing, so the assertion that follows reports the failure.
 */
package co.jaltavo.app.feature.friends

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import co.jaltavo.app.R
import co.jaltavo.app.feature.friends.list.FriendsListFragment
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
import stubs.device.PhoneContext
import stubs.device.PhoneRunner
import testing.SignedInStart
import testing.SignedInStart.idle
import testing.SignedInStart.texts

/** J55: the friends tab of the signed-in main screen lists the people the user follows, from GET user-profiles?filter=FOLLOWING; its chips switch the list. */
@RunWith(PhoneRunner::class)
@Config(shadows = [PhoneContext::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FriendsTabTest {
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
    fun friendsTabListsFollowedUsers() {
        val started = SignedInStart.launchSignedIn("ada", "secret1")
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        main.binding.navigation.selectedItemId = R.id.setting_friends
        val root = main.window.decorView
        // Idles until both followed names show; once they do, the remaining iterations do nothing.
        repeat(100) {
            if (!texts(root).containsAll(listOf("Ben Ortiz", "Chloe Ng"))) idle()
        }
        val shown = texts(root)
        assertTrue("friends tab shows $shown", shown.containsAll(listOf("Ben Ortiz", "Chloe Ng")))

        // The chip is looked up with a string resource id used as its view id.
        root.findViewById<View>(R.string.friends_list_suggested).performClick()
        val pager = main.findViewById<ViewPager2>(R.id.secondary_view_pager)
        // ViewPager2 holds its pages in an inner RecyclerView at child 0; the lambda reads the
        // holder at the current position again on each call, since the page may bind later.
        val page = { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView }
        repeat(100) {
            if (page()?.let { texts(it) }?.contains("Eva Lind") != true) idle()
        }
        // The current item must equal the SUGGESTED ordinal, so page positions follow the enum's
        // order.
        assertEquals(FriendsListType.SUGGESTED.ordinal, pager.currentItem)
        val suggested = texts(page()!!)
        // Ben Ortiz shows in the following list above, and the suggested page must not show him.
        assertTrue("suggested list shows $suggested", "Eva Lind" in suggested && "Ben Ortiz" !in suggested)
    }

    @Test
    fun aReopenedFriendsTabsListsShareItsSearchAndRefresh() {
        val started = SignedInStart.launchSignedIn("ada", "secret1")
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        val host = main.supportFragmentManager.fragments[0] as NavHostFragment
        // Leaving the tab saves its lists; coming back restores them
        for (tab in listOf(R.id.setting_friends, R.id.navigationMain, R.id.setting_friends)) {
            main.binding.navigation.selectedItemId = tab
            // Twenty idles after each switch let the tab's fragments settle before the next
            // switch.
            repeat(20) { idle() }
        }
        // single fails if the round trip left no FriendsFragment or more than one.
        val friends = host.childFragmentManager.fragments.filterIsInstance<FriendsFragment>().single()
        val pages = friends.childFragmentManager.fragments.filterIsInstance<FriendsListFragment>()
        // One page per FriendsListType value is expected.
        assertEquals(FriendsListType.values().size, pages.size)
        // === checks identity: each page must hold the view model's own flow objects, not equal
        // copies.
        assertTrue(pages.all { it.searchFlow === friends.viewModel.searchFlow && it.refreshFlow === friends.viewModel.updatesFlow })
    }

    /** The view showing [text], or the nearest view above it that takes clicks. */
    private fun clickable(view: View, text: String): View? = when {
        // From a TextView whose text is exactly the wanted text, walks up the parents and returns
        // the first clickable view, the TextView included, or null if none takes clicks.
        view is TextView && view.text.toString() == text -> generateSequence(view as View) { it.parent as? View }.firstOrNull { it.isClickable }
        // Children are searched in order and the first match wins.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { clickable(view.getChildAt(it), text) }
        else -> null
    }

    /** J56: the watch club card's Details button opens the game's details, with its steps. */
    @Test
    fun aGameCardOpensItsDetails() {
        val started = SignedInStart.launchSignedIn("ada", "secret1")
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        main.binding.navigation.selectedItemId = R.id.setting_friends
        val host = main.supportFragmentManager.fragments[0] as NavHostFragment
        repeat(20) { idle() }
        // The games carousel opens at a random card: turn it to the watch club's.
        host.childFragmentManager.fragments.filterIsInstance<FriendsFragment>().first().binding.viewPager.setCurrentItem(1, false)
        repeat(5) { idle() }
        (clickable(main.window.decorView, "Details") ?: error("no Details in ${texts(main.window.decorView)}")).performClick()
        // Idles until the game detail is the current destination, then ten more times so its
        // screen fills in.
        repeat(50) { if (host.navController.currentDestination?.id != R.id.gameDetailFragment) idle() }
        repeat(10) { idle() }
        assertEquals(R.id.gameDetailFragment, host.navController.currentDestination!!.id)
        val shown = texts(host.childFragmentManager.primaryNavigationFragment!!.requireView())
        // The detail screen must show the game's name and its steps.
        assertTrue("details show $shown", shown.containsAll(listOf("Watch club", "Start a club", "Join the waitlist")))
    }
}
