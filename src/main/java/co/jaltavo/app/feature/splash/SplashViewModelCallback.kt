/*
 * Picks the next splash step after a request, carrying the deeplink action along. Mode 0 reads a
 * Boolean result: true shows the ad with the action, while false emits a null navigation event.
 * Mode 1 ignores the result and starts checkProfileSetup with a mode-0 callback. Any other mode
 * navigates to the action, which must then be a VerifyEmail or null, and handle always returns
 * Unit.
 */
package co.jaltavo.app.feature.splash

import callbacks.ResultCallback
import co.jaltavo.app.core.common.deeplink.DeeplinkAction
import co.jaltavo.app.core.ui.BaseViewModel.Companion.setLiveDataValue

class SplashViewModelCallback(
    val viewModel: SplashViewModel,
    val action: DeeplinkAction?,
    val mode: Int,
) : ResultCallback {

    override fun handle(any: Any): Any {
        when (mode) {
            0 -> {
                if (any as Boolean) {
                    // Shows the splash ad when one is available, otherwise continues to the deeplink target.
                    viewModel.showAd(action)
                } else {
                    viewModel.navigationEvents.setLiveDataValue(null)
                }
            }

            1 -> viewModel.launchRequest(
                { viewModel.checkProfileSetup() },
                SplashViewModelCallback(viewModel, action, 0),
                { SplashResultHandler(viewModel, 1).handle(it) as Boolean }
            )

            else -> viewModel.navigationEvents.setLiveDataValue(
                action as DeeplinkAction.VerifyEmail?
            )
        }
        return Unit
    }
}
