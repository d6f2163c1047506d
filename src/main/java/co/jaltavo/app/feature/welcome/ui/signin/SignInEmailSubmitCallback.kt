/*
 * Continues a successful email or phone sign-in as one class switched on kind. Kind 0 records a
 * successful submit and checks whether profile setup is complete. Kind 1 takes that Boolean and
 * either fetches the profile, handing the results to SignInEmailFailureCallback kinds 1 and 2, or
 * queues create-profile navigation with the email. Any other kind opens phone verification for the
 * number held in email.
 */
package co.jaltavo.app.feature.welcome.ui.signin

import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.EventResult
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.common.error.ErrorType
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.BaseViewModel.Companion.setLiveDataValue
import co.jaltavo.app.feature.welcome.WelcomeNavDirections

/** Success callbacks of the email and phone sign-in requests, selected by [kind]. */
@Suppress("UNCHECKED_CAST")
internal class SignInEmailSubmitCallback(
    private val viewModel: BaseViewModel,
    private val email: String,
    private val kind: Int
) : (Any?) -> Any? {
    /**
     * Kinds 0 and 1 need a SignInEmailViewModel and any other kind a PhoneLoginViewModel, where
     * email holds the entered phone number.
     */
    override fun invoke(args: Any?): Any? = when (kind) {
        0 -> with(viewModel as SignInEmailViewModel) {
            val builder = ReportingEventBuilder(AnalyticsNamespace.SIGN_IN, AnalyticsEvent.SUBMIT)
            builder.setResult(EventResult.SUCCESS)
            trackEvent(builder.build())
            // The next step gets a new callback with kind 1 and the same email, so the
            // create-profile branch can still pass the email on.
            launchRequest(
                request = { isProfileSetupComplete() },
                onSuccess = SignInEmailSubmitCallback(this, email, 1) as (Any?) -> Unit
            )
        }
        1 -> with(viewModel as SignInEmailViewModel) {
            // A result that is not a Boolean throws ClassCastException.
            if (args as Boolean) {
                launchRequest(
                    request = { profileUseCase.userProfileRepository.fetchProfile() },
                    onSuccess = SignInEmailFailureCallback(this, 1) as (Any?) -> Unit,
                    onFailure = SignInEmailFailureCallback(this, 2) as (ErrorType) -> Boolean,
                    showLoading = true
                )
            } else {
                pendingEvent.setLiveDataValue(WelcomeNavDirections.openCreateProfile(email = email))
            }
        }
        else -> with(viewModel as PhoneLoginViewModel) {
            pendingEvent.setLiveDataValue(
                PhoneVerificationNav.OpenPhoneVerification(
                    origin = "SIGN_IN",
                    phoneNumber = email
                )
            )
            // Resets phoneLoginResult, which a failed phone request sets to a message resource id.
            phoneLoginResult.setLiveDataValue(null)
        }
    }
}
