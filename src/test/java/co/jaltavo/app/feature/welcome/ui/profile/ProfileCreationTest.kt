package co.jaltavo.app.feature.welcome.ui.profile

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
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
import stubs.device.PhoneContext
import stubs.device.PhoneRunner
import testing.SignedInStart
import testing.WelcomePhone

/**
 * J17-J19, J21: a new account's first sign-in goes through profile creation: name and handle, then
 * photo and skin tone, then friends from the phone's contacts, then the done screen and the main
 * screen. A handle that exists is refused on its field.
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

    /** The phone's contacts: one number, Ben's. */
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)).apply { addRow(arrayOf("+447700900123")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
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
        val ben = backend.state.userByHandle("ben")!!
        ben.phoneNumber = "+447700900123"; ben.phoneNumberHashed = stubs.backend.BackendState.phoneHash("+447700900123")
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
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

        // J19: the contacts the phone holds are matched; Ben is followed at Done
        phone.shows("Ben Ortiz")
        assertEquals("Nia W.", user.displayName)
        assertNotNull(user.profilePictureId)
        phone.tap("follow_button")
        phone.tap("Done")

        // J21: the done screen, then the main screen
        phone.tap("Start your queue")
        assertTrue(ben.id in user.following)
        assertEquals(MainActivity::class.java.name, phone.started().component!!.className)
    }
}
