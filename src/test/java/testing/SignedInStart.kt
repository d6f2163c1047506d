package testing

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import co.jaltavo.app.core.domain.signin.SignInWithEmailUseCase
import co.jaltavo.app.feature.splash.SplashActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn

/** What the tests that start the real app share: the backend stand-in, the signed-in start from the launcher, a screen's texts. */
object SignedInStart {
    /** Starts the backend stand-in and points the app's base-URL settings at it, before the app reads them. */
    fun startBackend(): BackendStandIn = BackendStandIn.start().also {
        System.setProperty("jaltavo.apiBaseUrl", it.apiBaseUrl)
        System.setProperty("jaltavo.authBaseUrl", it.authBaseUrl)
    }

    fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(40)
    }

    /** Signs in through the app's e-mail sign-in use case, launches the splash (from the launcher, or with a link the
     *  phone opens) and returns the activity intent it starts. */
    fun launchSignedIn(user: String, password: String, launch: Intent? = null): Intent? {
        runBlocking { GlobalContext.get().get<SignInWithEmailUseCase>().signIn(user, password) }
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(SplashActivity::class.java, launch ?: app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        var started: Intent? = null
        repeat(100) {
            if (started == null) {
                idle()
                started = shadowOf(app).nextStartedActivity
            }
        }
        return started
    }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
