package co.jaltavo.app.feature.main.ui.notifications

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.auth2.SessionRepository
import co.jaltavo.app.core.data.push.PushPrefs
import co.jaltavo.app.feature.main.R
import co.jaltavo.app.feature.main.ui.main.MainActivity
import co.jaltavo.app.feature.main.ui.profile.ProfileFragment
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import android.content.Intent
import android.os.Bundle
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import result.isSuccess
import stubs.backend.BackendStandIn
import stubs.backend.NotificationRec
import stubs.device.PhoneContext
import stubs.device.PhoneRunner
import testing.SignedInStart
import testing.SignedInStart.idle
import testing.SignedInStart.texts
import timber.log.Timber

/** J45: the notifications tab lists the user's notifications, opening it marks them read, and a tap opens what it is about. */
@RunWith(PhoneRunner::class)
@Config(shadows = [PhoneContext::class])
class NotificationsInboxTest {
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

    private lateinit var main: MainActivity
    /**
     * A getter, so each access reads the current activity's first fragment. This relies on the
     * NavHostFragment being first.
     */
    private val host get() = main.supportFragmentManager.fragments[0] as NavHostFragment

    @After
    fun stop() {
        stopKoin()
        FirebaseApp.clearInstancesForTest()
        Timber.uprootAll()
    }

    /**
     * Idles up to 100 times while the condition is false, then asserts it with what as the
     * message. A message like "inbox lists ...: ${shown()}" is built at the call, so it shows the
     * screen before the wait.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(100) { if (!condition()) idle() }
        assertTrue(what, condition())
    }

    private fun shown() = texts(main.window.decorView)

    /** Ada signed in with [unread] pushes counted, on the notifications tab once it lists [text]. */
    private fun openInbox(unread: Int, text: String): NotificationsFragment {
        // Sets up the session through SessionRepository.changePassword with the fixture
        // credentials before the activity is built, and asserts it succeeded. Without a session,
        // MainActivity would not start on the signed-in screens.
        assertTrue(runBlocking { GlobalContext.get().get<SessionRepository>().changePassword("ada@example.test", "secret1") }.isSuccess())
        // commit writes synchronously, so the seeded unread count is stored before the activity
        // reads it. The first test then expects 2 to drop to 0.
        GlobalContext.get().get<PushPrefs>().storage.prefs.edit().putInt("push_counter", unread).commit()
        // An empty extras bundle gives a plain start with no deep link action.
        main = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtras(Bundle())).setup().get()
        waitFor("main screen") { host.navController.currentDestination != null }
        // Setting selectedItemId switches the tab the way a tap on the bottom item does.
        main.binding.navigation.selectedItemId = R.id.notifications
        waitFor("inbox lists $text: ${shown()}") { shown().any { text in it } }
        // The primary navigation fragment is the current destination, so the cast fails unless the
        // inbox is on top.
        return host.childFragmentManager.primaryNavigationFragment as NotificationsFragment
    }

    /** Taps the list row that shows [text]. */
    private fun tapRow(inbox: NotificationsFragment, text: String) {
        // Only the rows the RecyclerView has laid out as children are searched.
        val list = inbox.view!!.findViewById<ViewGroup>(R.id.recyclerView)
        // Picks the first laid-out row whose texts contain text; first throws if no row matches.
        val row = (0 until list.childCount).map(list::getChildAt).first { row -> texts(row).any { text in it } }
        // Searches depth-first for the first view with a click listener and falls back to the row
        // itself. The tap lands where the adapter attached its handler.
        fun clickable(v: View): View? = if (v.hasOnClickListeners()) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        (clickable(row) ?: row).performClick()
        idle()
    }

    @Test
    fun openingTheInboxMarksItReadAndATapOpensTheFollower() {
        val inbox = openInbox(unread = 2, text = "@dev")
        // Opening the inbox reset the seeded counter of 2 to 0.
        assertEquals(0, GlobalContext.get().get<PushPrefs>().storage.prefs.getInt("push_counter", 0))
        tapRow(inbox, "@dev")
        waitFor("dev's profile: ${shown()}") { host.childFragmentManager.primaryNavigationFragment is ProfileFragment && "Dev Rao" in shown() }
    }

    @Test
    fun aReactionToAPostThatIsGoneStaysInTheInboxAndOpensNothing() {
        val state = backend.state
        val ada = state.userByHandle("ada")!!
        val eva = state.userByHandle("eva")!!
        // postId -1 names no post, which stands for a reaction whose post is gone. Afterwards the
        // notification is listed, and tapping it must not navigate.
        state.notify(NotificationRec(state.newId(), ada.id, "NEW_FEED_REACTION", eva.id, "t4", postId = -1L, reactionId = "fire"))
        val inbox = openInbox(unread = 1, text = "@eva")
        tapRow(inbox, "@eva")
        // Ten extra idles give any navigation the chance to happen before asserting that none did.
        repeat(10) { idle() }
        assertEquals(R.id.notifications, host.navController.currentDestination?.id)
    }
}
