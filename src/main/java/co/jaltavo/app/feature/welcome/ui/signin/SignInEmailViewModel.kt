package co.jaltavo.app.feature.welcome.ui.signin

import app.lookup.ResourceLookup
import co.jaltavo.app.core.common.error.ErrorType
import co.jaltavo.app.core.domain.profile.GetUserProfileUseCase
import co.jaltavo.app.core.domain.signin.SignInWithEmailUseCase
import co.jaltavo.app.core.domain.userinfo.IsProfileSetupCompleteUseCase
import co.jaltavo.app.core.ui.SingleLiveEvent
import co.jaltavo.app.feature.welcome.ui.signon.SignOnViewModel

class SignInEmailViewModel(
    val signInWithEmailUseCase: SignInWithEmailUseCase,
    val isProfileSetupComplete: IsProfileSetupCompleteUseCase,
    val profileUseCase: GetUserProfileUseCase,
    emailValidator: ResourceLookup,
    passwordValidator: ResourceLookup
) : SignOnViewModel(emailValidator, passwordValidator) {

    /**
     * Set when the profile loads after a sign-in whose profile setup is complete.
     */
    val profileLoadedEvent = SingleLiveEvent<Unit>()
    /**
     * Holds the string resource id of the inline invalid-credentials message.
     */
    val errorMessageEvent = SingleLiveEvent<Int?>()

    /**
     * Three chained requests, each started from the previous one's result: sign in, check profile
     * setup, then load the profile or open profile creation. Failures go to
     * SignInEmailFailureCallback kind 0.
     */
    @Suppress("UNCHECKED_CAST")
    override fun signIn(email: String, password: String) {
        launchRequest(
            request = { signInWithEmailUseCase.signIn(email, password) },
            onSuccess = SignInEmailSubmitCallback(viewModel = this, email, 0) as (Any?) -> Unit,
            onFailure = SignInEmailFailureCallback(this, 0) as (ErrorType) -> Boolean,
            showLoading = true
        )
    }
}
