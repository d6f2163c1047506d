package co.jaltavo.app.feature.share.ui

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.auth2.SessionRepository
import co.jaltavo.app.core.common.deeplink.DeeplinkAction
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.share.ShareParams
import co.jaltavo.app.feature.main.MainNavDirections
import co.jaltavo.app.feature.main.ui.main.MainActivity
import co.jaltavo.app.feature.share.R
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
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import result.isSuccess
import stubs.backend.BackendStandIn
import stubs.device.PhoneContext
import stubs.device.PhoneRunner
import testing.SignedInStart
import testing.SignedInStart.texts
import timber.log.Timber

/**
 * J65: sharing a profile shows its card, and "Copy link" asks the backend for the profile's share
 * link and puts it on the clipboard.
 */
@RunWith(PhoneRunner::class)
@Config(shadows = [PhoneContext::class])
class ShareProfileTest {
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

    @After
    fun stop() {
        // Koin, Firebase's app instances and Timber's trees are all reset, since the static ones
        // survive from one test to the next.
        stopKoin()
        FirebaseApp.clearInstancesForTest()
        Timber.uprootAll()
    }

    /**
     * A fixed wait rather than a poll: 40 rounds each run the main looper's queued work and then
     * sleep 50 ms, about two seconds in all.
     */
    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

    /** Signed in as Ada, opens the share screen for [params] and lays it out as the phone's screen. */
    private fun openShare(params: ShareParams, extras: Intent.() -> Unit = {}): Pair<MainActivity, View> {
        // The activity is built only after the session repository's changePassword call with Ada's
        // email and password succeeds; a failure stops the test here.
        assertTrue(runBlocking { GlobalContext.get().get<SessionRepository>().changePassword("ada@example.test", "secret1") }.isSuccess())
        // extras runs with the intent as receiver, so callers add their deeplink extra before the
        // activity starts.
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .apply(extras)).setup().get()
        idle()
        // Relies on the activity's first fragment being the navigation host.
        val host = activity.supportFragmentManager.fragments[0] as NavHostFragment
        host.navController.navigate(MainNavDirections.openShare(params))
        idle()
        val share = host.childFragmentManager.fragments.filterIsInstance<ShareFragment>().single()
        val root = share.requireView()
        // Exact measure specs of 1080 by 2400 pixels, followed by a layout at the same bounds,
        // give the share view a phone-screen size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2400)
        return activity to root
    }

    private fun copiedLink(activity: MainActivity, root: View): String {
        root.findViewById<View>(R.id.copy_link_item).performClick()
        idle()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // If nothing was copied, the null text becomes the string "null", so the test's equality
        // check fails and shows that value.
        return clipboard.primaryClip?.getItemAt(0)?.text.toString()
    }

    @Test
    fun copyLinkPutsTheProfilesShareLinkOnTheClipboard() {
        val (activity, root) = openShare(ShareParams.User(User(handle = "ben", displayName = "Ben Ortiz"))) {
            putExtra("extraDeeplinkAction", DeeplinkAction.UserProfile("ben"))
        }
        assertTrue(texts(root).toString(), texts(root).any { "Ben Ortiz" in it })
        // The expected link is the backend's base URL followed by s/users/ and the handle, here
        // ben.
        assertEquals(backend.apiBaseUrl + "s/users/ben", copiedLink(activity, root))
    }

    /** The own profile's share screen (an empty profile feed's button opens it) shows the own card, whose picture a row shares. */
    @Test
    fun ownProfileShareCopiesTheOwnLink() {
        // Me takes no user, yet the card must read Ada Park and the link must end in ada, the
        // account used in openShare.
        val (activity, root) = openShare(ShareParams.Me) { putExtra("extraDeeplinkAction", DeeplinkAction.UserProfile("ada")) }
        assertTrue(texts(root).toString(), texts(root).any { "Ada Park" in it })
        assertEquals(backend.apiBaseUrl + "s/users/ada", copiedLink(activity, root))
    }
}
