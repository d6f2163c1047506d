package co.jaltavo.app.feature.main.ui.profile.editprofile

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.auth2.SessionRepository
import co.jaltavo.app.feature.main.R
import co.jaltavo.app.feature.main.ui.main.MainActivity
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import result.isSuccess
import stubs.backend.BackendStandIn
import stubs.device.PhoneContext
import stubs.device.PhoneRunner
import testing.SignedInStart
import testing.SignedInStart.idle
import timber.log.Timber

/** J50: Settings -> Edit profile saves the form through PATCH user-profiles; its validation and the server's refusals. */
@RunWith(PhoneRunner::class)
@Config(shadows = [PhoneContext::class])
class EditProfileTest {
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
     * Null until openEditProfile builds the activity, which lets stop() skip teardown when no
     * activity was made.
     */
    private var activity: ActivityController<MainActivity>? = null
    private val host get() = main.supportFragmentManager.fragments[0] as NavHostFragment
    /**
     * Looks the user up by handle. It falls back to a match on the sign-in email, so lookups still
     * work if a save changed the handle.
     */
    private val ada get() = backend.state.userByHandle("ada") ?: backend.state.users.values.first { it.email == "ada@example.test" }

    /** Destroys the activity, so that no layout of this test's window runs in the next one. */
    @After
    fun stop() {
        // Runs the lifecycle in order: pause, then stop, then destroy.
        activity?.pause()?.stop()?.destroy()
        stopKoin()
        FirebaseApp.clearInstancesForTest()
        Timber.uprootAll()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(100) { if (!condition()) idle() }
        assertTrue(what, condition())
    }

    /** Ada signed in, on the edit profile screen that Settings (the profile's settings button) opens, with her profile filled in. */
    private fun openEditProfile(): EditProfileFragment {
        assertTrue(runBlocking { GlobalContext.get().get<SessionRepository>().changePassword("ada@example.test", "secret1") }.isSuccess())
        // also stores the controller before setup() runs, so stop() can still destroy the activity
        // if a later step fails.
        main = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtras(Bundle())).also { activity = it }.setup().get()
        waitFor("main screen") { host.navController.currentDestination != null }
        main.binding.navigation.selectedItemId = R.id.profile
        // The button group only exists once the profile tab's view is created.
        waitFor("profile") { main.findViewById<View>(R.id.profile_button_group) != null }
        main.findViewById<View>(R.id.profile_button_group).findViewById<View>(R.id.thirdButton).performClick()
        waitFor("settings") { host.navController.currentDestination?.id == R.id.settings }
        // Navigates straight from Settings along its edit-profile action.
        host.navController.navigate(R.id.action_settings_to_editProfile)
        waitFor("edit profile") { host.childFragmentManager.primaryNavigationFragment is EditProfileFragment }
        val screen = host.childFragmentManager.primaryNavigationFragment as EditProfileFragment
        // Waits until the form is filled from the stored profile, so edits are not overwritten by
        // a late load.
        waitFor("form filled") { screen.binding.displayNameInput.editText?.text.toString() == ada.displayName }
        return screen
    }

    @Test
    fun savingANewNameUpdatesTheProfileAndGoesBack() {
        val screen = openEditProfile()
        screen.binding.displayNameInput.editText!!.setText("Ada Lovelace")
        // Text typed into the field bound as lastNameLayout is expected to end up in the user's
        // bio.
        screen.binding.lastNameLayout.editText!!.setText("Engines and films.")
        idle()
        assertTrue(screen.binding.saveButton.isEnabled)
        screen.binding.saveButton.performClick()
        waitFor("saved") { ada.displayName == "Ada Lovelace" }
        assertEquals("Engines and films.", ada.bio)
        // The handle must stay unchanged when only the name and bio are edited.
        assertEquals("ada", ada.handle)
        waitFor("back on settings") { host.navController.currentDestination?.id == R.id.settings }
    }

    @Test
    fun aPhoneNumberWithoutACountryCodeStillOpensTheForm() {
        val stored = ada.phoneNumber
        ada.phoneNumber = "2025550101"
        try {
            val screen = openEditProfile()
            // endsWith allows a country prefix in front of the number. Comparing to true also
            // fails on a null number.
            assertEquals(true, screen.binding.phoneLayout.getFullNumber()?.endsWith("2025550101"))
        } finally {
            ada.phoneNumber = stored
        }
    }

    @Test
    fun anEmptyDisplayNameIsRefusedOnTheForm() {
        val screen = openEditProfile()
        val before = ada.displayName
        // Clearing the name must set an error on the input and disable save. The stored name stays
        // as before.
        screen.binding.displayNameInput.editText!!.setText("")
        idle()
        assertNotNull(screen.binding.displayNameInput.error)
        assertFalse(screen.binding.saveButton.isEnabled)
        assertEquals(before, ada.displayName)
    }

    @Test
    fun aHandleThatExistsIsNotSaved() {
        val screen = openEditProfile()
        // The test types the handle of an existing user into the field bound as countryLayout. The
        // save must leave the handle unchanged and the form open.
        screen.binding.countryLayout.editText!!.setText("ben")
        idle()
        screen.binding.saveButton.performClick()
        // Twenty idles give the refused request time to come back before the assertions.
        repeat(20) { idle() }
        assertEquals("ada", ada.handle)
        assertEquals(R.id.editProfileFragment, host.navController.currentDestination?.id)
    }
}
