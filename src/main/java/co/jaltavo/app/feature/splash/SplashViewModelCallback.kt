package co.jaltavo.app.feature.splash

import androidx.lifecycle.viewModelScope
import callbacks.ResultCallback
import co.jaltavo.app.core.common.deeplink.DeeplinkAction
import kotlinx.coroutines.launch

/**
 * mode picks the step. 0 follows the profile-setup check, 1 follows a token refresh, and any other
 * value follows email verification.
 */
class SplashViewModelCallback(
    val viewModel: SplashViewModel,
    val action: DeeplinkAction?,
    val mode: Int,
) : ResultCallback {

    override fun handle(any: Any): Any {
        when (mode) {
            0 -> {
                // any is the profile-setup result. False navigates with no target and drops the
                // deeplink.
                if (any as Boolean) {
                    // Shows the splash ad when one is available, otherwise continues to the deeplink target.
                    viewModel.viewModelScope.launch {
                        val ad = viewModel.kevelAdUseCase()
                        if (ad != null) {
                            viewModel.adShown = true
                            viewModel.setLiveDataValue(viewModel.adEvents, ad)
                        } else {
                            viewModel.setLiveDataValue(viewModel.navigationEvents, action)
                        }
                    }
                } else {
                    viewModel.setLiveDataValue(viewModel.navigationEvents, null)
                }
            }

            // After a refresh, the profile-setup check repeats with mode 0, so ad and deeplink
            // handling match the unexpired path.
            1 -> viewModel.launchRequestWithDefaults(
                { viewModel.isProfileSetupComplete() },
                SplashViewModelCallback(viewModel, action, 0),
                SplashResultHandler(viewModel, 1)
            )

            else -> viewModel.setLiveDataValue(
                viewModel.navigationEvents,
                action as DeeplinkAction.VerifyEmail?
            )
        }
        // The return value carries nothing, and Unit satisfies the Any type.
        return Unit
    }
}
