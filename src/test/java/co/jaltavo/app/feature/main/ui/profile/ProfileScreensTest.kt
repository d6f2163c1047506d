package co.jaltavo.app.feature.main.ui.profile

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.auth2.SessionRepository
import co.jaltavo.app.feature.main.R
import co.jaltavo.app.feature.main.ui.main.MainActivity
import co.jaltavo.app.feature.main.ui.profile.invitefriends.InviteFriendsFragment
import com.google.android.material.chip.Chip
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import co.jaltavo.app.feature.main.ui.profile.feedlist.adapter.FeedListAdapter
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import result.isSuccess
import stubs.backend.BackendStandIn
import stubs.device.PhoneContext
import stubs.device.PhoneRunner
import testing.SignedInStart
import testing.SignedInStart.idle
import testing.SignedInStart.texts
import timber.log.Timber

/**
 * J46-J49, J53, J54 and inviting friends from the profile: the signed-in main screen's profile tab
 * and other users' profiles, against the backend stand-in.
 */
@RunWith(PhoneRunner::class)
@Config(shadows = [PhoneContext::class])
class ProfileScreensTest {
    companion object {
        /**
         * Shared by all tests and never reset. Follow and block are undone within their tests, but
         * the report and the queued reaction stay for later tests.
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

    private lateinit var main: MainActivity
    private val host get() = main.supportFragmentManager.fragments[0] as NavHostFragment
    /**
     * The current destination's fragment. The !! throws while no fragment is primary.
     */
    private val screen: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!
    /**
     * The cast throws if another screen is on top.
     */
    private val profile get() = screen as ProfileFragment
    private fun user(handle: String) = backend.state.userByHandle(handle)!!

    @After
    fun stop() {
        stopKoin()
        FirebaseApp.clearInstancesForTest()
        Timber.uprootAll()
    }

    /**
     * Idles up to 100 times while the condition fails, then asserts it. A message that
     * interpolates shown() is evaluated before the wait.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(100) { if (!condition()) idle() }
        assertTrue(what, condition())
    }

    private fun shown() = texts(main.window.decorView)

    /** Ada signed in on the main screen, showing the profile tab (own) or [handle]'s profile. */
    private fun openProfile(handle: String? = null) {
        // Sets up the session before the activity is built and asserts success, so the main screen
        // opens signed in.
        assertTrue(runBlocking { GlobalContext.get().get<SessionRepository>().changePassword("ada@example.test", "secret1") }.isSuccess())
        main = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtras(Bundle())).setup().get()
        waitFor("main screen") { host.navController.currentDestination != null }
        main.binding.navigation.selectedItemId = R.id.profile
        waitFor("own profile shows ${shown()}") { screen is ProfileFragment && "Ada Park" in shown() }
        if (handle != null) {
            host.navController.navigate(ProfileFragment.create(handle))
            val name = user(handle).displayName
            waitFor("$handle's profile shows ${shown()}") { screen is ProfileFragment && name in shown() }
        }
    }

    /** The shown windows, top first: sheets and dialogs above the main window. */
    private fun windows(): List<View> {
        // Uses reflection on WindowManagerGlobal's mViews list of root views. It keeps the shown
        // ones and reverses the list, treating later entries as upper windows.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val roots = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        return roots.filterIsInstance<View>().filter { it.isShown }.reversed()
    }

    /** Taps the view showing [text] in the top window that has one, as a finger would. */
    private fun tapText(text: String) {
        // Finds the first shown TextView whose text equals text exactly, searching depth-first.
        fun find(v: View): View? = if ((v as? TextView)?.text?.toString() == text && v.isShown) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val view = windows().firstNotNullOfOrNull(::find) ?: error("no \"$text\" in ${windows().map(::texts)}")
        // Label views are often not clickable themselves, so this walks up from the view to the
        // first clickable ancestor (or the view itself) and clicks that. first throws if none is
        // clickable.
        generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
        idle()
    }

    @Test
    fun ownAndAnotherUsersProfileShowTheirUsers() {
        openProfile()
        assertTrue(shown().toString(), shown().containsAll(listOf("Ada Park", "@ada", "Sci-fi first.")))
        assertTrue(profile.binding.primaryButton.isShown)
        host.navController.navigate(ProfileFragment.create("ben"))
        waitFor("ben's profile") { "Ben Ortiz" in shown() }
        assertTrue(shown().toString(), shown().containsAll(listOf("@ben", "Comedy nights.")))
        // The first-steps buttons are one's own.
        assertFalse(profile.binding.primaryButton.isShown || profile.binding.secondaryButton.isShown)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // the phone's screen, tall enough for the header and a row of the list
    fun queuedTitleShowsInTheProfileList() {
        val title = backend.state.titles.getValue("t2")
        backend.state.react(user("ada"), title, "QUEUE", null, false, null)
        openProfile()
        // Evaluated on each call because the list is nested in the first row of the profile's
        // RecyclerView, as that row's second child, and may be rebound.
        val list = { (profile.binding.recyclerView.getChildAt(0) as? ViewGroup)?.getChildAt(1) as? RecyclerView }
        waitFor("the queued page lists ${title.title}") {
            (list()?.adapter as? FeedListAdapter)?.feedItemList?.any { it.title?.id == title.id } == true && list()!!.childCount > 0
        }
        // getGlobalVisibleRect returns true when any part of the row is on screen, which the
        // w411dp-h891dp qualifier allows.
        assertTrue(list()!!.getChildAt(0).getGlobalVisibleRect(Rect()))
    }

    @Test
    fun filterChipSelectsItsPage() {
        openProfile()
        val chips = profile.binding.filterGroup.binding.chipGroup
        waitFor("the queued chips") { chips.childCount > 1 }
        // The second chip should switch the profile to the QUEUED_FREE_FOR_ME page.
        val chip = chips.getChildAt(1) as Chip
        chip.performClick()
        idle()
        assertTrue(chip.isChecked)
        assertEquals(ProfileFeedVerticalType.QUEUED_FREE_FOR_ME, profile.binding.filterGroup.tabType)
    }

    @Test
    fun firstStepsButtonsOpenTheirScreens() {
        openProfile()
        profile.binding.primaryButton.performClick()
        waitFor("ada's friends list: ${shown()}") { "Chloe Ng" in shown() }
        assertEquals(R.id.searchUsersFragment, host.navController.currentDestination?.id)
        host.navController.popBackStack()
        waitFor("back on the profile") { screen is ProfileFragment }
        profile.binding.secondaryButton.performClick()
        waitFor("contacts open") { host.navController.currentDestination?.id == R.id.contactListFragment }
    }

    @Test
    fun followAndUnfollowAnotherUser() {
        openProfile("dev")
        profile.binding.buttonGroup.binding.followButton.performClick()
        waitFor("ada follows dev") { user("dev").id in user("ada").following }
        // Expects exactly "1", which holds only while the current user is the followed user's sole
        // follower in the shared state.
        waitFor("dev's followers count") { profile.binding.profileSecondaryText.text.toString() == "1" }
        // A second tap on the same button unfollows.
        profile.binding.buttonGroup.binding.followButton.performClick()
        waitFor("ada no longer follows dev") { user("dev").id !in user("ada").following }
    }

    @Test
    fun blockUnblockAndReportAnotherUser() {
        openProfile("eva")
        // firstButton opens the menu that offers both Block and Report.
        profile.binding.buttonGroup.binding.firstButton.performClick()
        idle()
        tapText("Block")
        waitFor("ada blocks eva") { user("eva").id in user("ada").blocking }
        // A blocked user's profile keeps its counts but hides the lists and offers to unblock.
        waitFor("eva's profile restricted") { !profile.binding.profileSecondaryText.isEnabled }
        // The lists container is GONE on a blocked profile.
        assertEquals(View.GONE, profile.binding.linearLayout.visibility)
        // On a blocked profile the follow button unblocks.
        profile.binding.buttonGroup.binding.followButton.performClick()
        waitFor("ada unblocks eva") { user("eva").id !in user("ada").blocking }

        profile.binding.buttonGroup.binding.firstButton.performClick()
        idle()
        tapText("Report")
        // Picks the report reason whose label is the display_name string.
        tapText(main.getString(R.string.display_name))
        // A report entry is recorded as starting with the reporter's id.
        waitFor("eva reported") { user("eva").reports.any { it.startsWith(user("ada").id) } }
    }

    @Test
    fun followersCountOpensTheFollowersList() {
        openProfile()
        // The followers count text is itself clickable and opens the followers list.
        profile.binding.profileSecondaryText.performClick()
        waitFor("followers list shows ${shown()}") { shown().containsAll(listOf("Ben Ortiz", "Chloe Ng", "Dev Rao")) }
        assertEquals(R.id.searchUsersFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun profileInfoAndPremiumOpen() {
        openProfile()
        profile.binding.quaternaryText.performClick()
        idle()
        // The info dialog is found by the tag IQueueDialog in the profile fragment's own child
        // manager.
        assertTrue(screen.childFragmentManager.findFragmentByTag("IQueueDialog") is ProfileInfoDialogFragment)
        tapText(main.getString(R.string.profile_premium))
        waitFor("premium screen") { host.navController.currentDestination?.id == R.id.premiumFragment }
    }

    @Test
    fun ownProfileButtonInvitesFriendsInsteadOfFollowingOneself() {
        openProfile()
        // toList snapshots the following list before the tap, so the comparison sees any change.
        val following = user("ada").following.toList()
        profile.binding.buttonGroup.binding.followButton.performClick()
        waitFor("invite friends opens") { screen is InviteFriendsFragment }
        waitFor("suggestions listed: ${shown()}") { shown().any { it in listOf("Dev Rao", "Eva Lind") } }
        assertEquals(following, user("ada").following.toList())
        assertFalse(user("ada").id in user("ada").following)
    }
}
