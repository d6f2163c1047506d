/*
 * Runs the screen's code requests through BaseViewModel.launchRequest and reports the outcomes as
 * one-shot events. The screen sets phoneNumber and verificationCode, then calls sign in or sign
 * up. On success, both check whether the profile is set up. They then either emit navigateEvent or
 * post the profile creation direction on pendingEvent.
 */
package co.jaltavo.app.feature.welcome.ui.phoneverification

import co.jaltavo.app.core.domain.signin.SignInWithPhoneUseCase
import co.jaltavo.app.core.domain.userinfo.IsProfileSetupCompleteUseCase
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.BaseViewModel.Companion.setLiveDataValue
import co.jaltavo.app.core.ui.SingleLiveEvent
import signup.SignUpWithPhoneUseCase
import verification.ResendVerificationCodeUseCase

class PhoneVerificationViewModel(
    private val resendVerificationCodeUseCase: ResendVerificationCodeUseCase,
    private val signInWithPhoneUseCase: SignInWithPhoneUseCase,
    private val signUpWithPhoneUseCase: SignUpWithPhoneUseCase,
    private val isProfileSetupComplete: IsProfileSetupCompleteUseCase,
) : BaseViewModel() {

    /**
     * Read inside the request lambdas, so it must be set before signInWithPhone or signUpWithPhone
     * is called.
     */
    var phoneNumber = ""
    var verificationCode = ""

    val navigateEvent = SingleLiveEvent<Unit>()
    val errorMessageEvent = SingleLiveEvent<Int?>()

    fun resendVerificationCode(phoneNumber: String) {
        // Uses the argument, not the phoneNumber field. Its error handler emits no event.
        launchRequest({ resendVerificationCodeUseCase.repository.requestVerification(phoneNumber) }, {}, { false }, true)
    }

    fun signInWithPhone() {
        launchRequest(
            { signInWithPhoneUseCase.repository.signInWithEmail(phoneNumber, verificationCode) },
            { onPhoneLoginSuccessful() },
            {
                // Publishes the error's message resource. A null value leads the screen to show an
                // empty error.
                errorMessageEvent.setLiveDataValue(it.messageRes)
                true
            },
        )
    }

    fun signUpWithPhone() {
        launchRequest(
            { signUpWithPhoneUseCase.repository.signUp(phoneNumber, verificationCode) },
            { onPhoneLoginSuccessful() },
            {
                errorMessageEvent.setLiveDataValue(it.messageRes)
                true
            },
        )
    }

    /** Continues to the app when the profile is set up, otherwise opens profile creation. */
    private fun onPhoneLoginSuccessful() {
        // The use case result is cast to Boolean.
        launchRequest({ isProfileSetupComplete() }, { isProfileSetupCompleted ->
            if (isProfileSetupCompleted as Boolean) {
                navigateEvent.setLiveDataValue(Unit)
            } else {
                // Passes the current phoneNumber field into profile creation.
                pendingEvent.setLiveDataValue(PhoneVerificationFragmentDirections.openCreateProfile(phoneNumber))
            }
        })
    }

    companion object
}
