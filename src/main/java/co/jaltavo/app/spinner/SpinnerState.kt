package co.jaltavo.app.spinner

import androidx.lifecycle.D_2
import co.jaltavo.app.core.model.titles.Title
import app.result2.UpdateReactionResult
import uistate.CountriesUiState

/**
 * IdleState and FinishedState carry no data, so each is a single shared instance.
 */
sealed class SpinnerState {
    object IdleState : SpinnerState()
    data class InitiateSpin(
        val titles: List<Title>,
        val titleCount: Int,
        val updateActionLiveData: D_2<CountriesUiState<UpdateReactionResult>>,
    ) : SpinnerState()
    object FinishedState : SpinnerState()
}
