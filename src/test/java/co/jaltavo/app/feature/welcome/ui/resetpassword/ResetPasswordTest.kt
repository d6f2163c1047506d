/*
 * Runs the password reset through the welcome screens. A reset e-mail is requested from sign-in,
 * then WelcomeActivity is opened with a ResetPassword deep-link action carrying the token, through
 * the extraDeeplinkAction extra. The backend lives for the whole class, so its passwordResets map
 * gathers tokens from each request. For that reason requestReset compares the key sets before and
 * after its request to get its own token. Expiry is controlled through the backend's
 * resetTokenSeconds.
 */
package co.jaltavo.app.feature.welcome.ui.resetpassword

import android.content.Intent
import co.jaltavo.app.core.common.deeplink.DeeplinkAction
import co.jaltavo.app.feature.welcome.ui.WelcomeActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn
import stubs.device.PhoneContext
import stubs.device.PhoneRunner
import testing.SignedInStart
import testing.WelcomePhone

/** J15/J16: a reset e-mail is asked for from sign-in, and the link's token sets a new password; a bad e-mail and an expired token are refused. */
@RunWith(PhoneRunner::class)
@Config(shadows = [PhoneContext::class])
class ResetPasswordTest {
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
    fun resetEmailIsSentOnceTheDialogIsConfirmedAndABadAddressIsRefused() {
        val phone = WelcomePhone()
        phone.tap("Sign in with e-mail")
        phone.tap("Forgot password?")
        phone.type("email_input", "not an address")
        // A malformed address has to leave the send button disabled before the valid address is
        // typed.
        phone.waitFor { phone.find("button")?.takeIf { !it.isEnabled } }
        phone.type("email_input", "ben@example.test")
        phone.waitFor { phone.find("button")?.takeIf { it.isEnabled } }
        phone.tap("Send reset link")
        // "Send" confirms the dialog that "Send reset link" opens; the request only goes out after
        // this tap.
        phone.tap("Send")
        phone.shows("Check your inbox")
        assertEquals(backend.state.userByHandle("ben")!!.id, backend.state.passwordResets.values.single().userId)
    }

    /**
     * Opens the welcome screen straight on the new-password step, as a reset link would.
     */
    private fun openResetLink(token: String) = WelcomePhone(
        Intent(RuntimeEnvironment.getApplication(), WelcomeActivity::class.java)
            .putExtra("extraDeeplinkAction", DeeplinkAction.ResetPassword(token)),
    )

    private fun requestReset(email: String): String {
        // toSet takes a copy, so keys added later do not show up in this snapshot.
        val before = backend.state.passwordResets.keys.toSet()
        val phone = WelcomePhone()
        phone.tap("Sign in with e-mail")
        phone.tap("Forgot password?")
        phone.type("email_input", email)
        phone.tap("Send reset link")
        phone.tap("Send")
        phone.shows("Check your inbox")
        // single() fails if the request added no token or more than one.
        return (backend.state.passwordResets.keys - before).single()
    }

    @Test
    fun theLinkSetsANewPassword() {
        val phone = openResetLink(requestReset("chloe@example.test"))
        phone.type("password_input", "brand-new-secret")
        phone.tap("Save password")
        phone.shows("Your password is changed")
        assertEquals("brand-new-secret", backend.state.userByHandle("chloe")!!.password)
    }

    @Test
    fun anExpiredLinkDoesNotChangeThePassword() {
        // A lifetime of -1 s makes the token expired as soon as it is issued. The value is reset
        // to 3600 before the link is used, so only this token is affected.
        backend.state.resetTokenSeconds = -1
        val token = requestReset("dev@example.test")
        backend.state.resetTokenSeconds = 3600
        val phone = openResetLink(token)
        phone.type("password_input", "brand-new-secret")
        phone.tap("Save password")
        // An expired token shows a generic error and leaves the stored password unchanged.
        phone.shows("Something went wrong.")
        assertFalse(backend.state.userByHandle("dev")!!.password == "brand-new-secret")
    }
}
