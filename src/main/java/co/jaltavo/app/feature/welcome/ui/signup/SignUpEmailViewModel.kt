/*
 * Handles the email sign-up submit. signIn overrides the sign-on view model's submit and uses
 * launchRequest to send the credentials, plus the use case's redirect URL, to the use case's
 * repository. On success a SignUpSubmitHandler records the event and queues navigation; on failure
 * a failed submit event is recorded.
 */
package co.jaltavo.app.feature.welcome.ui.signup

import co.jaltavo.app.feature.welcome.ui.signon.SignOnViewModel
import app.mentions.StringResolver
import usecase.SignUpWithEmailUseCase
import app.lookup.ResourceLookup
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.EventResult
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.common.error.ErrorType

class SignUpEmailViewModel(
    val stringProvider: StringResolver,
    val signUpWithEmailUseCase: SignUpWithEmailUseCase,
    emailValidator: ResourceLookup,
    passwordValidator: ResourceLookup
) : SignOnViewModel(emailValidator, passwordValidator) {
    @Suppress("UNCHECKED_CAST")
    override fun signIn(email: String, password: String) {
        // The handler keeps the email so that the success message can name the address the user
        // entered.
        val signUpHandler = SignUpSubmitHandler(this, email)
        launchRequest(
            // The use case passes its own configured value along with the credentials.
            request = {
                signUpWithEmailUseCase.repository.signUpWithEmail(
                    email,
                    password,
                    signUpWithEmailUseCase.redirectUrl
                )
            },
            onSuccess = signUpHandler as (Any?) -> Unit,
            onFailure = { error -> handleError(error) }
        )
    }

    /**
     * Tracks the failed submit and leaves the error to the default handling.
     */
    private fun handleError(error: ErrorType): Boolean {
        // Uses the same namespace and event as the success path, so the two reports differ only by
        // their result.
        val builder = ReportingEventBuilder(AnalyticsNamespace.SIGN_UP, AnalyticsEvent.SUBMIT)
        builder.setResult(EventResult.FAILED)
        trackEvent(builder.build())
        return false
    }
}
