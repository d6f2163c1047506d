package co.jaltavo.app.feature.welcome.ui.signin

import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.EventResult
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.feature.welcome.WelcomeNavDirections

/** Success callbacks of the email and phone sign-in requests, selected by [kind]. */
internal class SignInEmailSubmitCallback(
    private val viewModel: BaseViewModel,
    private val email: String,
    private val kind: Int
) : (Any?) -> Any? {
    /**
     * Kinds 0 and 1 need a SignInEmailViewModel and any other kind a SignInPhoneViewModel, where
     * email holds the entered phone number.
     */
    override fun invoke(args: Any?): Any? = when (kind) {
        0 -> with(viewModel as SignInEmailViewModel) {
            // The submit is reported as a success before the profile check starts.
            val builder = ReportingEventBuilder(AnalyticsNamespace.SIGN_IN, AnalyticsEvent.SUBMIT)
            builder.setResult(EventResult.SUCCESS)
            reportEvent(builder.build())
            launchRequest(
                request = { isProfileSetupComplete() },
                success = SignInEmailSubmitCallback(this, email, 1)
            )
        }
        1 -> with(viewModel as SignInEmailViewModel) {
            // Only a completed profile is loaded; otherwise profile creation opens with the
            // signed-in email.
            if (args as Boolean) {
                launchRequest(
                    request = { profileUseCase() },
                    success = SignInEmailFailureCallback(this, 1),
                    failure = SignInEmailFailureCallback(this, 2),
                    resetFlow = true
                )
            } else {
                pendingEvent.setLiveDataValue(WelcomeNavDirections.openCreateProfileForEmail(email))
            }
        }
        else -> with(viewModel as SignInPhoneViewModel) {
            pendingEvent.setLiveDataValue(
                PhoneVerificationNav.OpenPhoneVerification(
                    enteredFrom = "SIGN_IN",
                    phoneNumber = email
                )
            )
            // Clears the last phone error so that no earlier message stays shown after navigating.
            phoneLoginResult.setLiveDataValue(null)
        }
    }
}
