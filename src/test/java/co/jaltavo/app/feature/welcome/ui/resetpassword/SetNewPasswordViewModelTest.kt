/*
 * Tests SetNewPasswordViewModel without any screen. A ResetPasswordRepositoryImpl, using a
 * ResetPasswordApi client from fixture.auth(), asks the fixture's backend for a reset e-mail. The
 * token is read from the backend's state, and the view model is built with the real use case, a
 * 6-character minimum validator and a StringResolver. After onConfirmTapped the test pumps the
 * main looper until pendingEvent holds a navigation direction.
 */
package co.jaltavo.app.feature.welcome.ui.resetpassword

import android.app.Application
import android.os.Looper
import androidx.navigation.ActionOnlyNavDirections
import app.lookup.MinLengthValidator
import app.mentions.StringResolver
import co.jaltavo.app.core.data.resetpassword.ResetPasswordApi
import co.jaltavo.app.core.data.resetpassword.ResetPasswordRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.BackendFixture
import usecase.ResetPasswordUseCase

/**
 * J15/J16: a reset e-mail is requested, then the new password is set from the link's token; the
 * backend takes the new password and the screen moves on to sign-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SetNewPasswordViewModelTest {
    /**
     * A fresh fixture for each test instance, stopped in tearDown.
     */
    private val fixture = BackendFixture()

    @After
    fun tearDown() = fixture.stop()

    @Test
    fun newPasswordFromTheResetLinkIsSetAndSignInOpens() {
        val repository = ResetPasswordRepositoryImpl("queue://reset", fixture.auth().create(ResetPasswordApi::class.java))
        runBlocking { repository.sendResetPasswordEmail("ada@example.test") }
        // single() requires this to be the only reset in this fixture's backend.
        val token = fixture.backend.state.passwordResets.keys.single()
        val viewModel = SetNewPasswordViewModel(
            ResetPasswordUseCase(repository),
            MinLengthValidator(6, "too short"),
            StringResolver(RuntimeEnvironment.getApplication()),
            token,
        )
        // "brand-new-secret" has 16 characters, so it passes the 6-character minimum.
        viewModel.password = "brand-new-secret"

        viewModel.onConfirmTapped()
        // Up to 200 rounds of idling with a 20 ms sleep, about 4 s in all. return@repeat only
        // skips the sleep for that round, so the rest of the rounds still idle.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.pendingEvent.value != null) return@repeat
            Thread.sleep(20)
        }

        // ActionOnlyNavDirections is compared by its action id and its arguments, which are empty
        // here.
        assertEquals(ActionOnlyNavDirections(2131362692), viewModel.pendingEvent.value)
        assertEquals("brand-new-secret", fixture.backend.state.userByEmail("ada@example.test")?.password)
    }
}
