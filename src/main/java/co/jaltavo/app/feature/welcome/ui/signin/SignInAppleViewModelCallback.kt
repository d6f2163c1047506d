/*
 * Runs the steps that follow Apple's token exchange as one class switched on kind. Kind 0 starts
 * the profile-setup check. Kind 1 branches on that check's Boolean result: it either loads the
 * profile or queues create-profile navigation. Kind 2 signals navigationEvent, and any other kind
 * posts the error to errorEvent.
 */
package co.jaltavo.app.feature.welcome.ui.signin

import co.jaltavo.app.core.common.error.ErrorType
import co.jaltavo.app.core.ui.BaseViewModel.Companion.setLiveDataValue
import co.jaltavo.app.feature.welcome.WelcomeNavDirections

/** Callbacks of [SignInAppleViewModel]'s requests, selected by [kind]. */
internal class SignInAppleViewModelCallback(
    private val viewModel: SignInAppleViewModel,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(args: Any?): Any? = when (kind) {
        0 -> with(viewModel) {
            launchRequest(
                request = { onAppleLoginSuccess() },
                onSuccess = SignInAppleViewModelCallback(this, 1) as (Any?) -> Unit
            )
        }
        1 -> with(viewModel) {
            // args must be a Boolean here, or the cast throws ClassCastException.
            val isProfileSetupComplete = args as Boolean

            if (isProfileSetupComplete) {
                // Only this request shows the loading indicator, and only this one has its own
                // failure callback, kind 3.
                launchRequest(
                    request = { loadProfile() },
                    onSuccess = SignInAppleViewModelCallback(this, 2) as (Any?) -> Unit,
                    onFailure = SignInAppleViewModelCallback(this, 3) as (ErrorType) -> Boolean,
                    showLoading = true
                )
            } else {
                pendingEvent.setLiveDataValue(WelcomeNavDirections.openCreateProfile())
            }
        }
        2 -> viewModel.navigationEvent.setLiveDataValue(Unit)
        else -> with(viewModel) {
            val errorType = args as ErrorType
            errorEvent.setLiveDataValue(errorType)
            true
        }
    }
}
