package co.jaltavo.app.feature.welcome.ui.signup

import co.jaltavo.app.feature.welcome.ui.signon.SignOnViewModel
import app.mentions.StringResolver
import usecase.SignUpWithEmailUseCase
import app.lookup.ResourceLookup

class SignUpEmailViewModel(
    val stringProvider: StringResolver,
    val signUpWithEmailUseCase: SignUpWithEmailUseCase,
    emailValidator: ResourceLookup,
    passwordValidator: ResourceLookup
) : SignOnViewModel(emailValidator, passwordValidator) {
    /**
     * On success SignUpSubmitHandler posts navigation to the link-sent screen. Failures go through
     * handleError and are also tracked.
     */
    override fun signOnUser(email: String, password: String) {
        // Built on each call so the success message uses the email from this submission.
        val signUpHandler = SignUpSubmitHandler(this, email)
        launchRequest(
            // The use case passes its own configured value along with the credentials.
            requestProvider = {
                signUpWithEmailUseCase.repository.signUpWithEmail(
                    email,
                    password,
                    signUpWithEmailUseCase.redirectUrl
                )
            },
            successHandler = signUpHandler,
            errorHandler = { error -> handleError(error) },
            shouldTrackError = true
        )
    }
}
