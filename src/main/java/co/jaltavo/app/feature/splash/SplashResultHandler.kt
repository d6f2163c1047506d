/*
 * Turns the result of a splash request into a navigation event, chosen by mode. Mode 0 expects the
 * list of onboarding steps and takes the first step that has a suggested country. For that step it
 * posts an OpenCountryDialog to pendingEvent, or it emits a null navigation event when no step has
 * one, and it returns Unit. Modes 1, 2 and any other value just emit a null navigation event and
 * return true.
 */
package co.jaltavo.app.feature.splash

import callbacks.ResultCallback
import co.jaltavo.app.core.model.clients.OnboardingStep
import co.jaltavo.app.core.ui.BaseViewModel.Companion.setLiveDataValue

class SplashResultHandler(
    val viewModel: SplashViewModel,
    val mode: Int,
) : ResultCallback {

    override fun handle(any: Any): Any = when (mode) {
        0 -> {
            val suggestedCountry = (any as List<*>).firstOrNull { onboardingStep ->
                (onboardingStep as OnboardingStep).suggestedCountry != null
            } as OnboardingStep?

            if (suggestedCountry?.suggestedCountry != null) {
                val direction = SplashDirections.OpenCountryDialog(suggestedCountry.suggestedCountry!!)
                viewModel.pendingEvent.setLiveDataValue(direction)
            } else {
                viewModel.navigationEvents.setLiveDataValue(null)
            }
            Unit
        }

        1 -> {
            viewModel.navigationEvents.setLiveDataValue(null)
            true
        }

        2 -> {
            viewModel.navigationEvents.setLiveDataValue(null)
            true
        }

        else -> {
            viewModel.navigationEvents.setLiveDataValue(null)
            true
        }
    }
}
