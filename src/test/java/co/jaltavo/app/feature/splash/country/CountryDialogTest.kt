/*
 * Checks the splash's first-launch country prompt. With no country stored, building SplashActivity
 * leads to an AlertDialog that names the suggested country, and tapping Yes stores the country's
 * code. The test finds the dialog by polling Robolectric's latest dialog while advancing the main
 * looper, and it reads the dialog's texts by walking its window's view tree. The backend is
 * started once for the class but shut down after the test, together with Koin, Firebase and Timber
 * state.
 */
package co.jaltavo.app.feature.splash.country

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import co.jaltavo.app.feature.splash.SplashActivity
import java.time.Duration
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import repository.CommonRepository
import stubs.backend.BackendStandIn
import stubs.device.PhoneContext
import stubs.device.PhoneRunner
import timber.log.Timber
import testing.SignedInStart

/**
 * J04: on a first launch with no saved country the splash asks the backend's welcome steps,
 * shows the suggested country in a dialog, and stores the user's choice.
 */
@RunWith(PhoneRunner::class)
@Config(shadows = [PhoneContext::class])
class CountryDialogTest {
    companion object {
        lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = SignedInStart.startBackend()
        }
    }

    @After
    fun stop() {
        stopKoin()
        // Firebase's apps and Timber's trees are static and outlive this test; App set them up.
        FirebaseApp.clearInstancesForTest()
        Timber.uprootAll()
        backend.shutdown()
    }

    /**
     * Pre-order list of the root and every descendant.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun suggestedCountryIsShownAndTheChoiceStored() {
        val countries = GlobalContext.get().get<CommonRepository>()
        // Precondition: no country is stored yet.
        assertNull(countries.country)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var dialog: AlertDialog? = null
        // At most 100 rounds, each advancing looper time by 100 ms and sleeping 50 ms; once a
        // dialog is found, the remaining rounds do nothing.
        repeat(100) {
            if (dialog == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                dialog = ShadowDialog.getLatestDialog() as? AlertDialog
                Thread.sleep(50)
            }
        }
        // Throws if no AlertDialog appeared within those rounds.
        val shown = dialog!!
        val texts = views(shown.window!!.decorView).filterIsInstance<TextView>()
        assertTrue(texts.any { it.text.toString() == "It looks like you are in United States. Show what is streaming there?" })

        // A Button is a TextView, so the list above already holds the dialog's buttons; single
        // throws unless exactly one reads Yes.
        texts.filterIsInstance<Button>().single { it.text.toString() == "Yes" }.performClick()
        // Runs the work queued by the click so the choice is stored before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("US", countries.country)
    }
}
