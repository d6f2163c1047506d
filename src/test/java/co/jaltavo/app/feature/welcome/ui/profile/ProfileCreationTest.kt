package co.jaltavo.app.feature.welcome.ui.profile

import android.Manifest
import android.provider.ContactsContract
import co.jaltavo.app.feature.main.ui.main.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn
import stubs.backend.UserRec
import stubs.device.PhoneContacts
import stubs.device.PhoneContext
import stubs.device.PhoneRunner
import testing.SignedInStart
import testing.WelcomePhone

/**
 * J17-J19, J21: a new account's first sign-in goes through profile creation: name and handle, then
 * photo and skin tone, then friends from the phone's contacts, then the offer to import a list,
 * the done screen and the main screen. A handle that exists is refused on its field.
 */
@RunWith(PhoneRunner::class)
@Config(shadows = [PhoneContext::class])
class ProfileCreationTest {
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

    /** Signs a new account in by e-mail: the app opens profile creation. */
    private fun newAccount(email: String): Pair<WelcomePhone, UserRec> {
        val user = backend.state.signUpUser(null, email, "secret9", false)
        val phone = WelcomePhone()
        phone.tap("Sign in with e-mail")
        phone.type("email_input", email)
        phone.type("password_input", "secret9")
        phone.tap("Continue")
        phone.shows("Introduce yourself")
        return phone to user
    }

    @Test
    fun aHandleThatExistsIsRefused() {
        val (phone, user) = newAccount("taken@example.test")
        phone.type("address_layout", "Someone")
        phone.type("country_layout", "ada")
        phone.waitFor { phone.find("phone_submit_button")?.takeIf { it.isEnabled } }
        phone.tap("phone_submit_button")
        phone.shows("This handle is taken.")
        assertTrue(!user.hasProfile)
    }

    @Test
    fun profileCreationGoesFromNameAndHandleToTheMainScreen() {
        val dev = backend.state.userByHandle("dev")!!
        Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        val (phone, user) = newAccount("new@example.test")

        // J17: name and handle
        phone.type("address_layout", "Nia Wolde")
        phone.type("country_layout", "nia")
        phone.waitFor { phone.find("phone_submit_button")?.takeIf { it.isEnabled } }
        phone.tap("phone_submit_button")
        phone.shows("Nice to meet you")
        assertEquals("nia", user.handle)

        // J18: a random photo, the name, Done
        phone.tap("Random photo")
        phone.type("name_input", "Nia W.")
        phone.tap("bio_done_button")

        // J19: the contacts the phone holds are matched; Dev is followed at Done
        phone.shows("Dev Rao")
        assertEquals("Nia W.", user.displayName)
        assertNotNull(user.profilePictureId)
        phone.tap("follow_button")
        phone.tap("Done")

        // J21: the offer to import a list, later, the done screen, then the main screen
        phone.tap("Later")
        phone.tap("Start your queue")
        assertTrue(dev.id in user.following)
        assertEquals(MainActivity::class.java.name, phone.started().component!!.className)
    }
}
