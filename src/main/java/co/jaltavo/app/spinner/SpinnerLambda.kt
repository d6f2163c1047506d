/*
 * Holds the spinner fragment's callbacks as lambdas, each acting on the fragment passed in.
 * stateObserve turns each SpinnerState into a view change: a country dialog for IdleState, a spin
 * screen for InitiateSpinState and progress content for FinishedState. The filter-result observer
 * resets the view model's settings, title queue and loaded count, then appends the filtered titles
 * so the spinner restarts from them.
 */
package co.jaltavo.app.spinner

import android.text.SpannableString
import co.jaltavo.app.feature.spinner.R
import androidx.navigation.fragment.findNavController
import co.jaltavo.app.core.model.common.FilterResultData
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.model.titles.spinner.SpinnerEntryPoint
import co.jaltavo.app.core.model.titles.spinner.SpinnerMode
import co.jaltavo.app.core.model.titles.spinner.SpinnerSettings
import co.jaltavo.app.feature.main.MainNavDirections
import co.jaltavo.app.spinner.customspin.CustomSpinTitles
import app.country.SpannableState
import dialog.queueDialog

internal class SpinnerLambda(private val frag: SpinnerFragment) {

    val stateObserve: (SpinnerState) -> Unit = {
        when (it) {
            is SpinnerState.IdleState -> {
                frag.requireContext().queueDialog(countryOptions)
            }

            is SpinnerState.InitiateSpinState -> {
                // Each spin state replaces the whole compose content with a new SpinScreen for
                // that state.
                frag.binding.composeView.setContent {
                    SpinScreen(spinState = it, frag = frag)
                }
            }

            is SpinnerState.FinishedState -> {
                frag.binding.composeView.setContent(SpinnerComposables.progressContent)
            }
        }
    }

    /**
     * Fills the dialog's title, body and a secondary link whose action is BackAction, sets visible
     * to false, and returns the same receiver.
     */
    val countryOptions: SpannableState.() -> SpannableState = {
        text = frag.getString(R.string.spinner_country_title)
        spannedText = SpannableString.valueOf(frag.getString(R.string.spinner_country_body))
        visible = false
        otherRange = frag.getString(R.string.onboarding_age_select_another_country) to BackAction(frag)
        this
    }

    /**
     * Navigates to the title preview for the given title.
     */
    val goToGlobalMenu: (Title) -> Unit = {
        frag.findNavController().navigate(
            MainNavDirections.openTitlePreview(title = it)
        )
    }

    val getSpinComplete: (CustomSpinTitles) -> Unit = {
        frag.viewModel.applyCustomTitles(it)
    }

    /**
     * A null result is ignored, leaving settings and queue unchanged.
     */
    val getFiltersDialogResultObserve: (FilterResultData?) -> Unit = observe@{ result ->
        if (result == null) return@observe
        val filterResultData =
            frag.findNavController().g()?.savedStateHandle
                ?.c<FilterResultData>("filterResultData")

        with(frag.viewModel) {
            // The same new settings object goes to both the view model and its spinnerUseCase.
            settings = SpinnerSettings(
                mode = SpinnerMode.LOOKING_FOR,
                filters = result.filters,
                entryPoint = SpinnerEntryPoint.FILTER
            )
            spinnerUseCase.settings = settings
            paused = true
            // Clearing the queue and zeroing loadedCount first makes the filter results replace
            // the earlier titles rather than extend them.
            initialTitleQueue.clear()
            loadedCount = 0
            // Null titles become an empty list, but the next page token and total are still passed on.
            appendTitles(result.titles.orEmpty(), result.nextPageToken, result.total)
        }
    }
}
