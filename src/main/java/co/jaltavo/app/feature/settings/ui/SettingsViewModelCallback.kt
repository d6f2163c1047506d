/*
 * Runs the logout and skin-tone analytics work for SettingsViewModel, choosing the branch from an
 * action code fixed at construction. Code 0 starts the push-unregister request and chains into
 * code 1, which ends the session. Codes 2 and above only report the emoji skin tone selection
 * result.
 */
package co.jaltavo.app.feature.settings.ui

import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.EventResult
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.ui.BaseViewModel

/**
 * Function objects used by SettingsViewModel.
 *   0: starts the logout request
 *   1: clears the session and emits the logout event
 *   2: reports a successful skin tone change
 *   3: reports a failed skin tone change
 */
class SettingsViewModelCallback(
    val viewModel: SettingsViewModel,
    val action: Int,
) : (Any?) -> Any? {
    override fun invoke(single: Any?): Any? {
        when (action) {
            0 -> {
                // The request is launched with showLoading set to true. The second lambda builds a
                // fresh callback with code 1 and passes it the value it receives.
                viewModel.launchRequest(
                    { viewModel.firebaseRepository.unregisterPush() },
                    { SettingsViewModelCallback(viewModel, 1)(it) },
                    showLoading = true,
                )
            }

            1 -> {
                // The session is cleared before logoutEvent fires, so anything reacting to the
                // event runs after clearSession has returned.
                viewModel.sessionController.clearSession()
                with(BaseViewModel) { viewModel.logoutEvent.setLiveDataValue(Unit) }
            }

            2 -> {
                val builder = ReportingEventBuilder(AnalyticsNamespace.SETTINGS, AnalyticsEvent.EMOJI_SKIN_TONE_SELECT)
                builder.setResult(EventResult.SUCCESS)
                viewModel.trackEvent(builder.build())
            }

            else -> {
                // Any code other than 0 to 2 reports FAILED here and returns false, while every
                // other branch returns Unit.
                val builder = ReportingEventBuilder(AnalyticsNamespace.SETTINGS, AnalyticsEvent.EMOJI_SKIN_TONE_SELECT)
                builder.setResult(EventResult.FAILED)
                viewModel.trackEvent(builder.build())
                return false
            }
        }
        return Unit
    }
}
