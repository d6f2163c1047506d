/*
 * Signs in as ben, makes MainActivity visible, navigates its NavHostFragment to the feed
 * destination and checks the FeedFragment's two tab labels. It then polls until a post title from
 * GET feed appears in the view. Posts load in the background, so each try advances the main looper
 * clock by 100 ms and sleeps 40 ms, for up to 100 tries.
 */
package co.jaltavo.app.feature.main.ui.feed

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import co.jaltavo.app.R
import co.jaltavo.app.feature.main.ui.main.MainActivity
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn
import stubs.device.PhoneContext
import stubs.device.PhoneRunner
import testing.SignedInStart
import testing.SignedInStart.texts

/** J29: the following / discover feed (FeedFragment, destination feed) opens with its Me / Everyone tabs and lists the followed users' posts from GET feed. */
@RunWith(PhoneRunner::class)
@Config(shadows = [PhoneContext::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FeedTabTest {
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
    fun feedTabShowsTheFollowedUsersPosts() {
        // ben follows ada, whose only post is on "Paper Tigers of Osaka".
        val started = SignedInStart.launchSignedIn("ben", "secret2")
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().visible().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.feed)
        // One idle lets the navigation commit, so the primary navigation fragment is the feed
        // before it is cast.
        shadowOf(Looper.getMainLooper()).idle()
        val feed = host.childFragmentManager.primaryNavigationFragment as FeedFragment
        val tabs = feed.requireView().findViewById<TabLayout>(R.id.tabs)
        // Labels are read in tab order, so Me must come before Everyone.
        assertEquals(listOf("Me", "Everyone"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        repeat(100) {
            // Idling stops once the title shows, so the remaining iterations do nothing.
            if ("Paper Tigers of Osaka" !in texts(feed.requireView())) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(40)
            }
        }
        // The message lists the texts shown if the title never appears.
        assertTrue(texts(feed.requireView()).toString(), "Paper Tigers of Osaka" in texts(feed.requireView()))
    }
}
