package co.jaltavo.app.feature.main.ui.feed

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import co.jaltavo.app.R
import co.jaltavo.app.core.domain.signin.SignInWithEmailUseCase
import co.jaltavo.app.feature.main.ui.main.MainActivity
import co.jaltavo.app.feature.splash.SplashActivity
import com.google.android.material.tabs.TabLayout
import java.time.Duration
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
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn
import stubs.device.PhoneContext
import stubs.device.PhoneRunner

/** J29: the Feed tab opens with its Me / Everyone tabs and lists the followed users' posts from GET feed. */
@RunWith(PhoneRunner::class)
@Config(shadows = [PhoneContext::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FeedTabTest {
    companion object {
        private lateinit var backend: BackendStandIn

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = BackendStandIn.start()
            System.setProperty("jaltavo.apiBaseUrl", backend.apiBaseUrl)
            System.setProperty("jaltavo.authBaseUrl", backend.authBaseUrl)
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.shutdown()
    }

    @After
    fun stop() = stopKoin()

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun feedTabShowsTheFollowedUsersPosts() {
        // ben follows ada, whose only post is on "Paper Tigers of Osaka".
        runBlocking { GlobalContext.get().get<SignInWithEmailUseCase>().signIn("ben", "secret2") }
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        var started: Intent? = null
        repeat(100) {
            if (started == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                started = shadowOf(app).nextStartedActivity
                Thread.sleep(40)
            }
        }
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().visible().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.navigationMain)
        shadowOf(Looper.getMainLooper()).idle()
        val feed = host.childFragmentManager.primaryNavigationFragment as FeedFragment
        val tabs = feed.requireView().findViewById<TabLayout>(R.id.tabs)
        assertEquals(listOf("Me", "Everyone"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        repeat(100) {
            if ("Paper Tigers of Osaka" !in texts(feed.requireView())) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(40)
            }
        }
        assertTrue(texts(feed.requireView()).toString(), "Paper Tigers of Osaka" in texts(feed.requireView()))
    }
}
