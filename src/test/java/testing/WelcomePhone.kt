package testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import co.jaltavo.app.feature.welcome.ui.WelcomeActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.device.SignInServices

/**
 * What the welcome tests share: the welcome flow started as the splash starts it, and a finger on
 * its screens (the top dialog first), with the phone's sign-in services answering as their user.
 */
class WelcomePhone(intent: Intent = Intent(RuntimeEnvironment.getApplication(), WelcomeActivity::class.java)) {
    val app = RuntimeEnvironment.getApplication()
    val activity: Activity = Robolectric.buildActivity(WelcomeActivity::class.java, intent).setup().get()

    /** Runs the main looper for a moment; Google's sign-in screen and Apple's page are answered as on the phone. */
    fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(30)
        shadowOf(app).peekNextStartedActivity()?.takeIf(SignInServices::isGoogleSignIn)?.let {
            SignInServices.answerGoogleSignIn(activity, shadowOf(app).nextStartedActivity)
        }
        SignInServices.answerApplePage(activity.window.decorView)
    }

    fun <T> waitFor(what: () -> T?): T {
        repeat(150) {
            idle()
            what()?.let { return it }
        }
        throw AssertionError("timed out; the screen shows ${texts()}")
    }

    private fun roots(): List<View> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }.reversed() + activity.window.decorView

    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** The view showing [key] as its text, or with [key] as its id name, on the top window that has one. */
    fun find(key: String): View? = roots().firstNotNullOfOrNull { root ->
        all(root).filter { it.isShown }.let { shown ->
            shown.firstOrNull { (it as? TextView)?.text?.toString() == key }
                ?: shown.firstOrNull { it.id != View.NO_ID && runCatching { it.resources.getResourceEntryName(it.id) }.getOrNull() == key }
        }
    }

    /** The texts shown, the latest toast's among them. */
    fun texts(): List<String> = roots().flatMap { all(it) }.filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() } +
        listOfNotNull(ShadowToast.getTextOfLatestToast())

    /** Waits for the view, then taps the nearest view that takes clicks. */
    fun tap(key: String) {
        val view = waitFor { find(key) }
        generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
        idle()
    }

    fun type(id: String, text: String) {
        (waitFor { find(id) } as EditText).setText(text)
        idle()
    }

    /** Waits until the screen shows [text]. */
    fun shows(text: String) = waitFor { texts().firstOrNull { it.contains(text) } }

    /** The next activity the app starts (other than Google's sign-in screen, which the phone answers). */
    fun started(): Intent = waitFor { shadowOf(app).nextStartedActivity }
}
