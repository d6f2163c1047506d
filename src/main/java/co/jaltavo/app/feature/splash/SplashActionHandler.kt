/*
 * Turns the splash screen's view-model events into actions, with one handler class serving several
 * event streams chosen by a case number. Cases 0 and 1 pass a deeplink action to the hosting
 * activity as a flow action and then close it. Case 2 fills the ad view and wires its callbacks,
 * including a case-3 handler that logs the impression.
 */
package co.jaltavo.app.feature.splash

import app.ads.AdState
import co.jaltavo.app.core.common.deeplink.DeeplinkAction
import app.navigation.EventSink
import app.navigation.FlowAction

// __case picks the handled event: 0 navigation, 1 ad, 2 ad with deeplink, otherwise an ad impression.
class SplashActionHandler(val fragment: SplashFragment, val __case: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (__case) {
            0 -> {
                val action = value as DeeplinkAction?
                val activity = fragment.activity
                if (activity != null) {
                    (activity as? EventSink)?.send(FlowAction.DeeplinkAction2(action))
                    // finish() runs even when the activity is not an EventSink, so the splash
                    // closes either way.
                    activity.finish()
                }
            }
            1 -> {
                val action = value as DeeplinkAction?
                val activity = fragment.activity
                if (activity != null) {
                    (activity as? EventSink)?.send(FlowAction.DeeplinkFlowAction(action))
                    activity.finish()
                }
            }
            2 -> {
                // The value must be the Pair emitted on adWithDeeplinkEvents, or this cast throws.
                val (ad, action) = value as Pair<AdState.KevelAd, DeeplinkAction?>
                fragment.binding.ad.kevelAd = ad
                fragment.binding.ad.navigateToMain = SplashDeeplinkAction(fragment, action)
                fragment.binding.ad.logAddImpression = SplashActionHandler(fragment, 3)
            }
            else -> {
                val ad = value as AdState.KevelAd
                val viewModel = fragment.viewModel
                // The impression is logged only once per screen
                if (!viewModel.adShown) {
                    // The guard flag lives in the view model, so later callbacks from the same
                    // view model skip this block.
                    viewModel.impressionUseCase.repository.saveSessionToken(ad.impressionUrl)
                    viewModel.splashAddPresentedUseCase.repository.clearCache()
                    viewModel.adShown = true
                }
            }
        }
    }
}
