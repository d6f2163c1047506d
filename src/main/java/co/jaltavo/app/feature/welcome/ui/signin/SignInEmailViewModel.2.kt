package co.jaltavo.app.feature.welcome.ui.signin

import app.lookup.ResourceLookup
import co.jaltavo.app.core.domain.profile.BlockUserUseCase
import co.jaltavo.app.core.domain.signin.SignInWithEmailUseCase
import co.jaltavo.app.core.domain.userinfo.IsProfileSetupCompleteUseCase
import co.jaltavo.app.core.ui.SingleLiveEvent
import co.jaltavo.app.feature.welcome.ui.signon.SignOnViewModel

internal class SignInEmailViewModel(
    val signInWithEmailUseCase: SignInWithEmailUseCase,
    val isProfileSetupComplete: IsProfileSetupCompleteUseCase,
    val profileUseCase: BlockUserUseCase,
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
     * Sign-in leads to the profile check, then to either a profile load or profile creation, and
     * failures go to SignInEmailFailureCallback kind 0.
     */
    override fun signOnUser(email: String, password: String) {
        launchRequest(
            request = { signInWithEmailUseCase(email, password) },
            success = SignInEmailSubmitCallback(viewModel = this, email, 0),
            failure = SignInEmailFailureCallback(this, 0),
            resetFlow = true
        )
    }
}
