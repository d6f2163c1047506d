package co.jaltavo.app.feature.settings.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.auth2.SessionRepository
import co.jaltavo.app.R
import co.jaltavo.app.feature.main.ui.main.MainActivity
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStandIn
import stubs.device.PhoneContext
import stubs.device.PhoneRunner
import stubs.device.PlayServicesToken
import testing.SignedInStart
import timber.log.Timber

/** J73: Settings -> "Delete account", confirmed, deletes the account at the backend and signs out. */
@RunWith(PhoneRunner::class)
@Config(shadows = [PhoneContext::class])
class DeleteAccountTest {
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
    fun stop() {
        stopKoin()
        FirebaseApp.clearInstancesForTest()
        Timber.uprootAll()
    }

    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun deletingTheAccountSignsOut() {
        PlayServicesToken.cache("fcm-token-eva")
        val main = Robolectric.buildActivity(MainActivity::class.java, SignedInStart.launchSignedIn("eva", "secret5")).setup().get()
        val host = main.supportFragmentManager.fragments[0] as NavHostFragment
        host.navController.navigate(R.id.action_profileFragment_to_settingsFragment)
        repeat(10) { SignedInStart.idle() }
        val fragment = host.childFragmentManager.primaryNavigationFragment as SettingsFragment
        val settings = fragment.requireView()
        all(settings).filterIsInstance<TextView>().first { it.text == "Delete account" }.performClick()
        SignedInStart.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.second_button).performClick()
        val session = GlobalContext.get().get<SessionRepository>()
        repeat(150) { if (session.hasSession()) SignedInStart.idle() }
        assertNull(backend.state.userByHandle("eva"))
        assertFalse(fragment.viewModel.errorEvent.value.toString(), session.hasSession())
        // Signed out, the app starts over from its launcher.
        assertEquals("actionCleanupUserData", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.action)
    }
}
