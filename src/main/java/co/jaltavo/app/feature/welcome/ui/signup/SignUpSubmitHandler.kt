/*
 * Runs after a successful email sign-up. It records a successful submit event, then posts the
 * navigation to the link-sent screen into the view model's pendingEvent. It is a function object
 * so that it can be passed directly as a success callback.
 */
package co.jaltavo.app.feature.welcome.ui.signup

import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsScreenName
import co.jaltavo.app.core.analytics.EventResult
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.ui.BaseViewModel.Companion.setLiveDataValue
import co.jaltavo.app.feature.welcome.R

class SignUpSubmitHandler(
    val viewModel: SignUpEmailViewModel,
    val email: String
) : (Unit) -> Unit {
    override fun invoke(result: Unit) {
        val builder = ReportingEventBuilder(AnalyticsNamespace.SIGN_UP, AnalyticsEvent.SUBMIT)
        builder.setResult(EventResult.SUCCESS)
        viewModel.trackEvent(builder.build())

        viewModel.pendingEvent.setLiveDataValue(
            SignUpEmailDirections.toOpenLinkSent(
                viewModel.stringProvider.getString(R.string.sign_up_success_developer_message),
                viewModel.stringProvider.getString(R.string.sign_up_success_user_message).format(email),
                AnalyticsScreenName.SIGN_UP_EMAIL_VERIFY_EMAIL
            )
        )
    }
}
