/*
 * Goes through each way in from the welcome screen against the shared backend. It checks that a
 * known user's intent points to MainActivity and a new external account lands on "Introduce
 * yourself". External sign-ins use account values from SignInServices, and each test then checks
 * that the backend holds a user with the matching externalSubject. The phone test reads the texted
 * code straight from the backend's phoneCodes and delivers it as an SMS.
 */
package co.jaltavo.app.feature.welcome.ui.signin

import co.jaltavo.app.feature.main.ui.main.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn
import stubs.device.PhoneContext
import stubs.device.PhoneRunner
import stubs.device.SignInServices
import testing.SignedInStart
import testing.WelcomePhone

/**
 * J08-J12, J14: the welcome screen's ways in, each through its screen and the backend stand-in: a
 * known user lands on the main screen, a new one on profile creation.
 */
@RunWith(PhoneRunner::class)
@Config(shadows = [PhoneContext::class])
class SignInTest {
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
    fun welcomeOffersEveryWayInAndSignUp() {
        val phone = WelcomePhone()
        // containsAll ignores order and any other texts on the screen.
        assertTrue(phone.texts().containsAll(listOf("Sign in with Google", "Sign in with Snapchat", "Sign in with Apple", "Sign in with phone", "Sign in with e-mail")))
        phone.tap("New here? Sign up")
        phone.tap("Continue with phone or e-mail")
        phone.shows("Create your account")
    }

    @Test
    fun emailSignInOpensTheMainScreenAndAWrongPasswordIsShown() {
        val phone = WelcomePhone()
        phone.tap("Sign in with e-mail")
        phone.type("email_input", "ada@example.test")
        phone.type("password_input", "wrong-one")
        phone.tap("Continue")
        // A wrong password keeps the user on the same form, so the retry only retypes the
        // password.
        phone.shows("Wrong e-mail or password.")
        phone.type("password_input", "secret1")
        phone.tap("Continue")
        assertEquals(MainActivity::class.java.name, phone.started().component!!.className)
    }

    @Test
    fun googleSignInOfANewAccountOpensProfileCreation() {
        val phone = WelcomePhone()
        phone.tap("Sign in with Google")
        phone.shows("Introduce yourself")
        // The name field is filled in from the Google account's name.
        assertEquals(SignInServices.GOOGLE_NAME, (phone.find("address_layout") as android.widget.TextView).text.toString())
        // The subject is stored as "google:" followed by the account's e-mail.
        assertTrue(backend.state.users.values.any { it.externalSubject == "google:" + SignInServices.GOOGLE_EMAIL })
    }

    @Test
    fun loginKitSignInExchangesItsTokenAndOpensProfileCreation() {
        val phone = WelcomePhone()
        phone.tap("Sign in with Snapchat")
        phone.shows("Introduce yourself")
        // Only the "snapchat:" prefix is checked; the rest of the subject is not fixed here.
        assertTrue(backend.state.users.values.any { it.externalSubject?.startsWith("snapchat:") == true })
    }

    @Test
    fun appleSignInInTheWebViewOpensProfileCreation() {
        val phone = WelcomePhone()
        phone.tap("Sign in with Apple")
        phone.shows("Introduce yourself")
        assertTrue(backend.state.users.values.any { it.externalSubject == "apple:" + SignInServices.APPLE_ACCOUNT })
    }

    @Test
    fun phoneSignInWithTheTextedCodeAndAWrongCodeIsShown() {
        // Gives ben this number so the code sign-in resolves to his account.
        backend.state.userByHandle("ben")!!.phoneNumber = "+12025550147"
        val phone = WelcomePhone()
        phone.tap("Sign in with phone")
        // Only the national digits are typed; the code is then looked up under the full +1 number.
        phone.type("phoneInput", "2025550147")
        phone.tap("Send code")
        val code = phone.waitFor { backend.state.phoneCodes["+12025550147"] }
        // Always types a code other than the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        phone.type("code_input", if (code == "000000") "111111" else "000000")
        phone.shows("Wrong code.")
        // Delivers the code the backend holds now, and falls back to the one read earlier if none
        // is stored.
        SignInServices.deliverSms(phone.app, backend.state.phoneCodes["+12025550147"] ?: code)
        assertEquals(MainActivity::class.java.name, phone.started().component!!.className)
    }
}
