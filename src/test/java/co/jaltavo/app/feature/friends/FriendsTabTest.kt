package co.jaltavo.app.feature.friends

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import co.jaltavo.app.core.domain.signin.SignInWithEmailUseCase
import co.jaltavo.app.feature.main.ui.main.MainActivity
import co.jaltavo.app.feature.splash.SplashActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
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

/** J55: the friends tab of the signed-in main screen lists the people the user follows, from GET user-profiles?filter=FOLLOWING. */
@RunWith(PhoneRunner::class)
@Config(shadows = [PhoneContext::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FriendsTabTest {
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

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(40)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun friendsTabListsFollowedUsers() {
        runBlocking { GlobalContext.get().get<SignInWithEmailUseCase>().signIn("ada", "secret1") }
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        var started: Intent? = null
        repeat(100) {
            if (started == null) {
                idle()
                started = shadowOf(app).nextStartedActivity
            }
        }
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        main.binding.navigation.selectedItemId = R.id.setting_friends
        val root = main.window.decorView
        repeat(100) {
            if (!texts(root).containsAll(listOf("Ben Ortiz", "Chloe Ng"))) idle()
        }
        val shown = texts(root)
        assertTrue("friends tab shows $shown", shown.containsAll(listOf("Ben Ortiz", "Chloe Ng")))
    }
}
