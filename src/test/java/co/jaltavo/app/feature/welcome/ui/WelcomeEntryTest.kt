/*
 * Enters the welcome flow in ways other than its start screen: a verification deep link through
 * SplashActivity, the onboarding skip, and e-mail sign-up. It then checks the backend's state.
 * These hand-offs start their next activity only after asynchronous work, so nextStarted polls the
 * application's started-activity queue while it moves the main looper forward. One backend is
 * shared by the class.
 */
package co.jaltavo.app.feature.welcome.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import co.jaltavo.app.feature.splash.SplashActivity
import co.jaltavo.app.feature.welcome.ui.onboarding.OnboardingActivity
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import stubs.device.PhoneContext
import stubs.device.PhoneRunner
import testing.SignedInStart
import testing.WelcomePhone

/** J03, J05, J13: the ways into the welcome flow other than its start screen, and e-mail sign-up. */
@RunWith(PhoneRunner::class)
@Config(shadows = [PhoneContext::class])
class WelcomeEntryTest {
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

    /**
     * A getter, so each use reads the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = stopKoin()

    /**
     * Each of up to 150 rounds moves the main looper clock 100 ms ahead, checks for a started
     * intent, then sleeps 30 ms of real time for background threads. That adds up to 15 s of
     * looper time and about 4.5 s of sleeping before it fails with "nothing started".
     */
    private fun nextStarted(): Intent {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(30)
        }
        throw AssertionError("nothing started")
    }

    @Test
    fun theEmailLinkVerifiesTheAddressAndOpensSignIn() {
        val user = backend.state.signUpUser(null, "linked@example.test", "secret9", false)
        // Maps the link's token to the new user's id, so the verify-email link below resolves to
        // this user.
        backend.state.emailVerifications["link-token"] = user.id
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("queue://link.sample.example/verify-email?token=link-token"))
        // setClass aims the intent at SplashActivity and keeps the VIEW action and the link as its
        // data.
        Robolectric.buildActivity(SplashActivity::class.java, link.setClass(app, SplashActivity::class.java)).setup()
        val welcome = nextStarted()
        assertEquals(WelcomeActivity::class.java.name, welcome.component!!.className)
        // The welcome screen is opened with the intent that the splash screen started.
        WelcomePhone(welcome).shows("Welcome back")
        assertTrue(user.emailVerified)
    }

    @Test
    fun onboardingSkipsToWelcome() {
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        onboarding.binding.titleText.performClick()
        assertEquals(WelcomeActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun emailSignUpSendsTheLink() {
        val phone = WelcomePhone()
        phone.tap("New here? Sign up")
        phone.tap("Continue with phone or e-mail")
        phone.type("email_input", "joined@example.test")
        phone.type("password_input", "secret99")
        // Waits until the sign-up button is enabled, which needs both fields filled in.
        phone.waitFor { phone.find("button")?.takeIf { it.isEnabled } }
        phone.tap("Sign up")
        phone.shows("Check your inbox")
        assertTrue(backend.state.userByEmail("joined@example.test") != null)
    }
}
