/*
 * Checks the updates screen reached from the Feed tab of a visible MainActivity: its tab labels,
 * rows on the Following page, emoji reactions, the options sheet across recreation, and the
 * Discord card. openFeedTab builds the activity and selects the navigation item. updates() reaches
 * UpdatesFragment as the nav host's primary navigation fragment. followingRow finds an item in the
 * fragment's followingAdapter, scrolls the pager's first page to it and returns the bound row.
 * Idle passes between steps let asynchronous work and layout finish. The backend is shared by the
 * class, and its state is read directly to check results.
 */
package co.jaltavo.app.feature.updates.ui

import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import co.jaltavo.app.R
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.comments.FeedItemType
import co.jaltavo.app.core.ui.postitem.PostItemView
import co.jaltavo.app.core.ui.postreactionpopup.PostReactionsPopup
import co.jaltavo.app.core.ui.reportoreditbottomsheet.ReportOrEditBottomSheet
import co.jaltavo.app.core.ui.webview.WebViewActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn
import stubs.device.PhoneContext
import stubs.device.PhoneRunner
import testing.SignedInStart
import testing.SignedInStart.idle
import testing.SignedInStart.texts

/**
 * J26-J28: the Feed tab opens the updates screen (five tabs; the Following page lists the followed
 * users' posts from GET feed); an emoji reaction on a post reaches the backend and the same emoji
 * takes it back; the Discord card's Join opens the invitation and records the connection.
 */
@RunWith(PhoneRunner::class)
@Config(shadows = [PhoneContext::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UpdatesFeedTest {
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
     * Set by openFeedTab. Tests that recreate the activity read the current instance through
     * controller.get(), because recreate() replaces it.
     */
    private lateinit var controller: ActivityController<MainActivity>

    private fun openFeedTab(user: String, password: String): MainActivity {
        val started = SignedInStart.launchSignedIn(user, password)
        // visible() shows the activity's window, so the pager and lists get laid out and the
        // view-holder lookups below can find rows.
        controller = Robolectric.buildActivity(MainActivity::class.java, started).setup().visible()
        val main = controller.get()
        // Selecting the item through the bottom navigation binding acts as a tap on it, so the
        // updates screen opens.
        main.binding.navigation.selectedItemId = R.id.navigationMain
        idle()
        return main
    }

    private fun updates(main: MainActivity): UpdatesFragment {
        // The cast fails if a fragment other than UpdatesFragment is the current destination.
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as UpdatesFragment
    }

    /** The Following page's list (the pager's first page). */
    private fun followingList(main: MainActivity): RecyclerView {
        // The pager's first child is its internal RecyclerView. Its holder at position 0 is the
        // Following page, whose item view is itself a list. The !! fails if that page is not bound
        // yet.
        val pages = (updates(main).binding.pager.getChildAt(0) as RecyclerView)
        return pages.findViewHolderForAdapterPosition(0)!!.itemView as RecyclerView
    }

    /**
     * Up to 100 rounds, idling only while the condition is false. It never fails by itself, so the
     * assertion that follows each call is what reports a timeout.
     */
    private fun waitUntil(condition: () -> Boolean) = repeat(100) { if (!condition()) idle() }

    /** Scrolls the Following page to the first row matching [matches] and returns that row's view. */
    private fun followingRow(main: MainActivity, matches: (FeedItem) -> Boolean): View? {
        // The index comes from the adapter's items rather than from views on screen, so a row that
        // is not laid out yet can still be found. The scroll and idle then bind it before the
        // holder lookup, which can still return null.
        val index = updates(main).followingAdapter.items.indexOfFirst(matches)
        if (index < 0) return null
        followingList(main).scrollToPosition(index)
        idle()
        return followingList(main).findViewHolderForAdapterPosition(index)?.itemView
    }

    /**
     * Depth-first search. Once a view matches, its children are not searched.
     */
    private fun <T : View> find(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { find(view.getChildAt(it), type) }
        else -> emptyList()
    }

    @Test
    fun feedTabShowsItsTabsAndTheFollowedUsersPosts() {
        // ben follows ada, whose only post is on "Paper Tigers of Osaka".
        val main = openFeedTab("ben", "secret2")
        val tabs = updates(main).binding.tabs
        assertEquals(
            listOf("Following", "Community", "New releases", "Coming soon", "In theaters"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() },
        )
        // The row is fetched again after the wait instead of keeping the one the condition found.
        // The assertion message lists the row's texts if the author's name is missing.
        waitUntil { followingRow(main) { it.title?.title == "Paper Tigers of Osaka" } != null }
        val row = followingRow(main) { it.title?.title == "Paper Tigers of Osaka" }
        assertTrue(row?.let(::texts).toString(), "Ada Park" in texts(row!!))
    }

    @Test
    fun emojiReactionOnAPostIsSentAndTheSameEmojiTakesItBack() {
        val main = openFeedTab("ben", "secret2")
        val ben = backend.state.userByHandle("ben")!!
        // Picks ada's post for title t4. first() throws if the backend holds no such post.
        val post = backend.state.posts.values.first { it.titleId == "t4" && it.userId == backend.state.userByHandle("ada")!!.id }
        // The row is looked up again on every call because rebinding can swap the view. single()
        // requires exactly one PostItemView inside the row.
        fun postRow() = followingRow(main) { it.id == post.id }?.let { find(it, PostItemView::class.java).single() }
        waitUntil { postRow() != null }

        // Calls the reaction callback directly rather than opening the popup.
        postRow()!!.onReactionSelected(PostReactionsPopup.Reactions.FIRE)
        waitUntil { post.reactions[ben.id] != null }
        // The backend keeps the reaction as the enum's name, keyed by the reacting user's id.
        assertEquals("FIRE", post.reactions[ben.id])

        // The row now carries the user's reaction, so picking it again removes it.
        val following = updates(main).updatesViewModel.followingItems
        // The second tap can only take the reaction back after the list item's myReactionId shows
        // FIRE, so the test waits for that refresh first.
        waitUntil { following.value.data!!.single { it.id == post.id }.myReactionId == "FIRE" }
        assertEquals("FIRE", following.value.data!!.single { it.id == post.id }.myReactionId)
        postRow()!!.onReactionSelected(PostReactionsPopup.Reactions.FIRE)
        waitUntil { post.reactions[ben.id] == null }
        // The entry must be gone from the map, not kept with a null value.
        assertFalse(post.reactions.containsKey(ben.id))
    }

    @Test
    fun anOpenOptionsSheetClosesWhenTheScreenIsRecreated() {
        openFeedTab("ben", "secret2")
        fun adaRow() = followingRow(controller.get()) { it.user?.handle == "ada" }
        waitUntil { adaRow() != null }
        // The second button on ada's row opens a ReportOrEditBottomSheet in UpdatesFragment's
        // child fragment manager.
        adaRow()!!.findViewById<View>(R.id.second_button).performClick()
        idle()
        fun sheets() = updates(controller.get()).childFragmentManager.fragments.filterIsInstance<ReportOrEditBottomSheet>()
        assertEquals(1, sheets().size)
        // The re-created sheet would have no actions, so it closes.
        controller.recreate()
        idle()
        // sheets() goes through controller.get(), so this reads the re-created fragment, not the
        // old one.
        assertTrue(sheets().isEmpty())
        // Only this test destroys its activity, after the recreation.
        controller.destroy()
    }

    @Test
    fun discordCardJoinOpensTheInvitationAndRecordsTheConnection() {
        val main = openFeedTab("chloe", "secret3")
        val chloe = backend.state.userByHandle("chloe")!!
        // Looks for the card with type JOIN_DISCORD in chloe's Following list, then for the button
        // labelled "Join" inside it.
        fun joinButton() = followingRow(main) { it.feedType == FeedItemType.JOIN_DISCORD }
            ?.let { row -> find(row, android.widget.Button::class.java).firstOrNull { it.text == "Join" } }
        waitUntil { joinButton() != null }

        joinButton()!!.performClick()
        // Takes started intents one at a time until it finds one for WebViewActivity. The sequence
        // ends when nextStartedActivity is null, so first() throws if the web view was never
        // started.
        val opened = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == WebViewActivity::class.java.name }
        assertEquals(main.getString(R.string.external__discord_url), opened.getStringExtra("url"))
        // Waits both for the backend flag and for the card to leave the list.
        waitUntil { chloe.joinedDiscord && joinButton() == null }
        assertTrue(chloe.joinedDiscord)
        assertEquals(null, joinButton())
    }
}
