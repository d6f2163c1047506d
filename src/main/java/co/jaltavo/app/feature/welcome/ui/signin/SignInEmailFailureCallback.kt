/*
 * Handles the email sign-in request's outcomes as one class switched on kind. Kind 0 records a
 * failed submit event and decides whether the error is shown inline. Kind 1 signals that the
 * profile loaded, and any other kind posts the error to errorEvent.
 */
package co.jaltavo.app.feature.welcome.ui.signin

import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.EventResult
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.common.error.ErrorType
import co.jaltavo.app.core.ui.BaseViewModel.Companion.setLiveDataValue

/** Failure and profile callbacks of [SignInEmailViewModel]'s requests, selected by [kind]. */
internal class SignInEmailFailureCallback(
    private val viewModel: SignInEmailViewModel,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(args: Any?): Any? = when (kind) {
        0 -> with(viewModel) {
            val errorType = args as ErrorType
            val builder = ReportingEventBuilder(AnalyticsNamespace.SIGN_IN, AnalyticsEvent.SUBMIT)
            builder.setResult(EventResult.FAILED)
            trackEvent(builder.build())
            // Only invalid credentials are shown inline; other errors go to the default handling
            if (errorType == ErrorType.INVALID_CREDENTIALS) {
                // errorMessageEvent takes the message resource id, not the ErrorType itself.
                errorMessageEvent.setLiveDataValue(errorType.messageRes)
                true
            } else {
                false
            }
        }
        // SignInEmailSubmitCallback kind 1 creates this kind as the success callback of the
        // profile fetch.
        1 -> viewModel.profileLoadedEvent.setLiveDataValue(Unit)
        else -> with(viewModel) {
            val errorType = args as ErrorType
            errorEvent.setLiveDataValue(errorType)
            true
        }
    }
}
