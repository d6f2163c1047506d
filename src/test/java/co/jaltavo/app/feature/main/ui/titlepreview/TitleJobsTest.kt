package co.jaltavo.app.feature.main.ui.titlepreview

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.auth2.SessionRepository
import app.reactions.ui.CountriesBottomSheetDialog
import app.users.ui.UserListFragment2
import co.jaltavo.app.R
import co.jaltavo.app.core.common.deeplink.DeeplinkAction
import co.jaltavo.app.core.ui.postitem.PostItemView
import co.jaltavo.app.core.ui.reportoreditbottomsheet.ReportOrEditBottomSheet
import co.jaltavo.app.core.ui.titlepreview.TitlePreviewCommunityComments
import co.jaltavo.app.core.ui.video.FullscreenVideoActivity
import co.jaltavo.app.feature.main.ui.comment.CommentsListFragment
import co.jaltavo.app.feature.main.ui.comment.community.CommunityCommentsReviewFragment
import co.jaltavo.app.feature.main.ui.comment.community.CommunityReviewSheet
import co.jaltavo.app.feature.review.ui.review.ReviewTitleBottomSheet
import co.jaltavo.app.feature.share.ui.directrecommendation.DirectRecommendationBottomSheet
import co.jaltavo.app.core.ui.user.UserItemView
import co.jaltavo.app.feature.main.ui.main.MainActivity
import co.jaltavo.app.feature.main.ui.thanksto.QueuedThanksToDialog
import com.google.android.material.tabs.TabLayout
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStandIn
import stubs.device.PhoneContext
import stubs.device.PhoneRunner
import testing.SignedInStart
import testing.SignedInStart.texts
import timber.log.Timber

/**
 * J36 to J44: what a signed-in user does from a title's preview, through its header, its community
 * row and the threads of its posts, against the backend stand-in.
 */
@RunWith(PhoneRunner::class)
@Config(shadows = [PhoneContext::class])
class TitleJobsTest {
    companion object {
        /**
         * Shared by all tests and never reset. Replies, reactions, reports and deletions made here
         * stay for later tests in the class.
         */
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

    @After
    fun stop() {
        stopKoin()
        FirebaseApp.clearInstancesForTest()
        Timber.uprootAll()
    }

    /**
     * Always runs 40 rounds, each draining the main looper and sleeping 50 ms, or about 2 s of
     * real time per call. It does not stop early when the screen settles.
     */
    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

    /**
     * Set by openLink, so recreatedFragments needs a title or link opened first.
     */
    private lateinit var controller: ActivityController<MainActivity>

    /** Every fragment of the re-created screen, as the fragment manager restored them. */
    private fun recreatedFragments(): List<Fragment> {
        // recreate() goes through a configuration-change re-creation. The recursive walk then
        // collects every restored fragment in pre-order across all child managers.
        controller.recreate()
        idle()
        fun fragments(m: FragmentManager): List<Fragment> = m.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        return fragments(controller.get().supportFragmentManager)
    }

    /** Opens a title link as the signed-in user. */
    private fun openLink(titleId: String): NavHostFragment {
        // The sign-in result is not asserted here; a failed sign-in shows up in later assertions.
        runBlocking { GlobalContext.get().get<SessionRepository>().changePassword("ada@example.test", "secret1") }
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("extraDeeplinkAction", DeeplinkAction.TitlePreview(titleId))
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = controller.get()
        idle()
        // Relies on the NavHostFragment being the activity's first fragment.
        return activity.supportFragmentManager.fragments[0] as NavHostFragment
    }

    /** Opens the title's preview as a title link does and lays its whole list out. */
    private fun openTitle(titleId: String): Pair<NavHostFragment, RecyclerView> {
        val host = openLink(titleId)
        // single() fails unless exactly one TitlePreviewFragment is in the host.
        val list = host.childFragmentManager.fragments.filterIsInstance<TitlePreviewFragment>().single().binding.recyclerView
        // Measures and lays the list out at 1080 by 5000 px so the RecyclerView binds rows that a
        // phone-sized viewport would leave unbound, making them findable by id.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        return host to list
    }

    /**
     * Lays the list out again before each search, since state changes may have rebound rows.
     * findViewById returns the first match in the list.
     */
    private fun tap(list: RecyclerView, id: Int) {
        lay(list)
        list.findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun posterOpensFullScreen() {
        val (_, list) = openTitle("t2")
        tap(list, R.id.title_preview_poster)
        // Reads the next intent the application was asked to start.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PosterImageActivity::class.java.name, started.component?.className)
    }

    @Test
    fun trailerPlaysFullScreenFromItsUrl() {
        val (_, list) = openTitle("t1")
        tap(list, R.id.fullscreen_on_button)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(FullscreenVideoActivity::class.java.name, started.component?.className)
        // startsWith allows anything after the trailer path, such as a query string.
        assertTrue(started.getStringExtra("MEDIA_URL")!!.startsWith(backend.apiBaseUrl + "static/trailers/t1.m3u8"))
    }

    @Test
    fun tagsOpenTheTagsSheet() {
        val (host, list) = openTitle("t2")
        tap(list, R.id.title_preview_flow_tags)
        assertEquals(R.id.titleTagsBottomSheet, host.navController.currentDestination?.id)
        val sheet = host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        // The sheet's window is expected to list the title's year and its genre values.
        assertTrue(texts(sheet.requireDialog().window!!.decorView).containsAll(listOf("2023", "SCI_FI", "THRILLER")))
    }

    /**
     * Returns the view and all its descendants, depth-first in child order.
     */
    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun lay(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
    }

    /** Taps the view [id] of the first post row of the list that names [name]. */
    private fun tapPost(list: RecyclerView, name: String, id: Int) {
        lay(list)
        // Takes the first laid-out PostItemView whose texts include name, then clicks the view
        // with id inside that row.
        all(list).filterIsInstance<PostItemView>().first { name in texts(it) }.findViewById<View>(id).performClick()
        idle()
    }

    /** Opens the thread of [name]'s post from the title's preview, as its reply button does. */
    private fun openThread(titleId: String, name: String): Pair<CommentsListFragment, RecyclerView> {
        val (host, list) = openTitle(titleId)
        tapPost(list, name, R.id.first_button)
        // The thread fragment is added to the nav host's manager, and single() fails unless
        // exactly one is present.
        val thread = host.childFragmentManager.fragments.filterIsInstance<CommentsListFragment>().single()
        return thread to thread.recyclerView
    }

    /** Types [text] into the thread's reply box and taps its send button. */
    private fun reply(thread: CommentsListFragment, text: String) {
        thread.requireView().findViewById<EditText>(R.id.text).setText(text)
        // The end icon of the reply input acts as the send button.
        thread.requireView().findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        idle()
    }

    /** The window of a sheet or dialog fragment. */
    private fun window(dialog: DialogFragment) = dialog.requireDialog().window!!.decorView

    /**
     * Finds the top-level post (threadId null) by the handle's user on the title; first throws if
     * there is none.
     */
    private fun post(handle: String, titleId: String) =
        backend.state.posts.values.first { it.userId == backend.state.userByHandle(handle)!!.id && it.titleId == titleId && it.threadId == null }

    @Test
    fun queueingATitleIsSentAndTakenBack() {
        val (_, list) = openTitle("t9")
        val ada = backend.state.userByHandle("ada")!!
        tap(list, R.id.title_preview_media_button)
        assertEquals("QUEUE", ada.action("t9"))
        tap(list, R.id.title_preview_media_button)
        assertNull(ada.action("t9"))
    }

    @Test
    fun aReactionToAPostIsSetAndTakenBack() {
        val (_, list) = openTitle("t3")
        val ada = backend.state.userByHandle("ada")!!
        // Two identical rounds: the first sets the reaction through the popup's emoji option, and
        // the second tap on the same option removes it.
        repeat(2) {
            tapPost(list, "Ben Ortiz", R.id.third_button)
            all(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView).filterIsInstance<TextView>().first { it.text == "🔥" }.performClick()
            idle()
            // Only the first round is checked for FIRE; the final assertion covers the second.
            if (it == 0) assertEquals("FIRE", post("ben", "t3").reactions[ada.id])
        }
        assertNull(post("ben", "t3").reactions[ada.id])
    }

    @Test
    fun aLinkToATitleThatDoesNotExistOpensNoPreviewAndShowsTheError() {
        val host = openLink("t404")
        assertNotEquals(R.id.titlePreviewFragment, host.navController.currentDestination?.id)
        // The shown dialog is taken as the error the link produced.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun thanksToOnAReviewListsWhoTheTitleWasQueuedThanksTo() {
        val (thread, list) = openThread("t4", "Ada Park")
        // sixth_button opens the thanks-to dialog in the thread fragment's child manager.
        tapPost(list, "Ada Park", R.id.sixth_button)
        val dialog = thread.childFragmentManager.fragments.filterIsInstance<QueuedThanksToDialog>().single()
        assertTrue("Chloe Ng" in texts(window(dialog)))
    }

    @Test
    fun anOpenThanksToDialogClosesWhenTheScreenIsRecreated() {
        val (_, list) = openThread("t4", "Ada Park")
        tapPost(list, "Ada Park", R.id.sixth_button)
        // Neither the dialog nor the user list inside it may be restored after re-creation.
        assertTrue(recreatedFragments().none { it is QueuedThanksToDialog || it is UserListFragment2 })
    }

    @Test
    fun aReplyIsPostedToTheThreadAndShownInIt() {
        val (thread, list) = openThread("t1", "Ben Ortiz")
        reply(thread, "Slow, but I liked it")
        // Replies are posts whose threadId is the parent's id. Exactly one, with the typed text,
        // must exist.
        assertEquals(listOf("Slow, but I liked it"), backend.state.posts.values.filter { it.threadId == post("ben", "t1").id }.map { it.comment })
        lay(list)
        assertTrue(texts(list).any { it.startsWith("Slow, but I liked it") })
    }

    @Test
    fun anEmptyReplyIsNotSent() {
        val (thread, _) = openThread("t1", "Chloe Ng")
        // A whitespace-only reply must not create a reply post.
        reply(thread, "   ")
        assertEquals(0, backend.state.replyCount(post("chloe", "t1")))
    }

    @Test
    fun ownReplyIsDeletedFromItsMenu() {
        val (thread, list) = openThread("t2", "Ben Ortiz")
        reply(thread, "Agreed")
        // The user's own reply row now names them, and its second_button opens the edit-or-report
        // menu.
        tapPost(list, "Ada Park", R.id.second_button)
        val menu = thread.childFragmentManager.fragments.filterIsInstance<ReportOrEditBottomSheet>().single()
        all(window(menu)).filterIsInstance<Button>().single { it.text == "Delete" }.performClick()
        idle()
        // Deletion sets the post's deleted flag instead of removing the record.
        assertTrue(backend.state.posts.values.single { it.comment == "Agreed" }.deleted)
    }

    @Test
    fun anotherUsersReviewCanOnlyBeReported() {
        val (thread, list) = openThread("t2", "Ben Ortiz")
        tapPost(list, "Ben Ortiz", R.id.second_button)
        val menu = thread.childFragmentManager.fragments.filterIsInstance<ReportOrEditBottomSheet>().single()
        val options = all(window(menu)).filterIsInstance<Button>()
        // For another user's review, the menu offers Report as its only button.
        assertEquals(listOf("Report"), options.map { it.text.toString() })
        options.single().performClick()
        idle()
        assertTrue(backend.state.userByHandle("ada")!!.id in post("ben", "t2").reports)
        assertFalse(post("ben", "t2").deleted)
    }

    @Test
    fun reactionsOfAPostListWhoReacted() {
        post("chloe", "t1").reactions[backend.state.userByHandle("ben")!!.id] = "FIRE"
        val (thread, list) = openThread("t1", "Chloe Ng")
        tapPost(list, "Chloe Ng", R.id.fourth_button)
        val sheet = thread.childFragmentManager.fragments.filterIsInstance<CountriesBottomSheetDialog>().single()
        assertTrue("Ben Ortiz" in texts(window(sheet)))
    }

    @Test
    fun anOpenReactionsSheetClosesWhenTheScreenIsRecreated() {
        post("chloe", "t1").reactions[backend.state.userByHandle("ben")!!.id] = "FIRE"
        val (_, list) = openThread("t1", "Chloe Ng")
        tapPost(list, "Chloe Ng", R.id.fourth_button)
        assertTrue(recreatedFragments().none { it is CountriesBottomSheetDialog })
    }

    /** Opens the title's community reviews from its community row, as a tap on it does. */
    private fun openCommunity(titleId: String): Pair<NavHostFragment, CommunityCommentsReviewFragment> {
        val (host, list) = openTitle(titleId)
        (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<TitlePreviewCommunityComments>().single().performClick()
        idle()
        val sheet = host.childFragmentManager.fragments.filterIsInstance<CommunityReviewSheet>().single()
        // The reviews fragment sits two levels under the sheet, among its child fragments' own
        // child fragments.
        return host to sheet.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<CommunityCommentsReviewFragment>().single()
    }

    /** The review row of [name] in the community reviews, as the sheet lays it out on the screen. */
    private fun communityRow(reviews: CommunityCommentsReviewFragment, name: String): PostItemView =
        all(reviews.requireView().rootView).filterIsInstance<PostItemView>().first { name in texts(it) }

    @Test
    fun communityReviewsShowTheTitlesReviewsOnTheScreen() {
        val (host, reviews) = openCommunity("t2")
        assertEquals(R.id.communityReviewSheet, host.navController.currentDestination?.id)
        assertTrue(communityRow(reviews, "Ben Ortiz").getGlobalVisibleRect(Rect()))
        // second_text is expected to read "1" for this title.
        assertEquals("1", reviews.requireView().findViewById<TextView>(R.id.second_text).text.toString())
        // every reaction tab but All shows its icon
        val tabs = all(reviews.requireView()).filterIsInstance<TabLayout>().single()
        // Starts at index 1 to skip the All tab. The !! throws if a tab lacks its custom view.
        val icons = (1 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<ImageView>(R.id.iconView).drawable }
        assertTrue("tab icons $icons", icons.all { it != null })
    }

    @Test
    fun ownReviewIsDeletedFromTheCommunityReviewsMenu() {
        val (_, reviews) = openCommunity("t4")
        communityRow(reviews, "Ada Park").findViewById<View>(R.id.second_button).performClick()
        idle()
        val menu = reviews.childFragmentManager.fragments.filterIsInstance<ReportOrEditBottomSheet>().single()
        all(window(menu)).filterIsInstance<Button>().single { it.text == "Delete" }.performClick()
        idle()
        // After deletion the review's comment is null while the post record remains.
        assertNull(post("ada", "t4").comment)
    }

    @Test
    fun ownReviewEditOpensTheReviewSheet() {
        val (host, reviews) = openCommunity("t4")
        communityRow(reviews, "Ada Park").findViewById<View>(R.id.second_button).performClick()
        idle()
        val menu = reviews.childFragmentManager.fragments.filterIsInstance<ReportOrEditBottomSheet>().single()
        all(window(menu)).filterIsInstance<Button>().single { it.text == "Edit" }.performClick()
        idle()
        // Walks all nested managers because the review sheet is not a direct child of the nav
        // host.
        fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        val sheet = fragments(host.childFragmentManager).filterIsInstance<ReviewTitleBottomSheet>().single()
        assertEquals("t4", sheet.viewModel.title.id)
    }

    @Test
    fun aThanksToUserOpensTheirProfile() {
        val (host, reviews) = openCommunity("t4")
        communityRow(reviews, "Ada Park").findViewById<View>(R.id.sixth_button).performClick()
        idle()
        val dialog = reviews.childFragmentManager.fragments.filterIsInstance<QueuedThanksToDialog>().single()
        all(window(dialog)).filterIsInstance<TextView>().first { it.text == "Chloe Ng" }
            .let { generateSequence(it as View) { v -> v.parent as? View }.first(View::isClickable) }.performClick()
        idle()
        assertEquals(R.id.profile, host.navController.currentDestination?.id)
        // The profile destination receives the handle as its userHandle argument.
        assertEquals("chloe", host.navController.currentBackStackEntry?.arguments?.getString("userHandle"))
    }

    /** Opens the direct recommendation sheet from the title's preview, as its share button does. */
    private fun openRecommendation(titleId: String): Pair<DirectRecommendationBottomSheet, View> {
        val (host, list) = openTitle(titleId)
        tap(list, R.id.title_preview_share_button)
        assertEquals(R.id.directRecommendationBottomSheet, host.navController.currentDestination?.id)
        val sheet = host.childFragmentManager.fragments.filterIsInstance<DirectRecommendationBottomSheet>().single()
        val root = sheet.requireView()
        // Lays the sheet out at 1080 by 2400 px so its friend rows are created and can be found.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2400)
        return sheet to root
    }

    /** Taps the select button of [name]'s row among the sheet's friends. */
    private fun pick(root: View, name: String) {
        // The row's follow_button selects the friend, and a second tap unselects them.
        all(root).filterIsInstance<UserItemView>().first { name in texts(it) }.findViewById<View>(R.id.follow_button).performClick()
        idle()
    }

    /** J66: Ben picked and a message written, Send recommends the title to him; he is notified with the message. */
    @Test
    fun aTitleRecommendedToAFriendIsInTheirNotifications() {
        val (sheet, root) = openRecommendation("t6")
        pick(root, "Ben Ortiz")
        root.findViewById<EditText>(R.id.feedback_input).setText("Watch it")
        root.findViewById<View>(R.id.send).performClick()
        idle()
        val (ada, ben) = listOf("ada", "ben").map { backend.state.userByHandle(it)!! }
        val sent = backend.state.notifications.filter { it.type == "TITLE_RECOMMENDED" && it.fromUserId == ada.id && it.titleId == "t6" }
        // Exactly one TITLE_RECOMMENDED notification from the sender for t6 must exist, addressed
        // to the picked friend and carrying the typed note.
        assertEquals(listOf(ben.id to "Watch it"), sent.map { it.toUserId to it.note })
        // A successful send dismisses the sheet.
        assertFalse(sheet.isAdded)
    }

    /** A recommendation to nobody: with no friend picked (Ben picked, then unpicked), Send stays disabled and nothing is sent. */
    @Test
    fun aRecommendationToNobodyCannotBeSent() {
        val (sheet, root) = openRecommendation("t5")
        val send = root.findViewById<Button>(R.id.send)
        assertFalse(send.isEnabled)
        pick(root, "Ben Ortiz")
        assertTrue(send.isEnabled)
        pick(root, "Ben Ortiz")
        assertFalse(send.isEnabled)
        // Recommendations are pairs whose first element is the title id, and none may exist for
        // t5.
        assertTrue(backend.state.recommendations.none { it.first == "t5" })
        assertTrue(sheet.isAdded)
    }
}
