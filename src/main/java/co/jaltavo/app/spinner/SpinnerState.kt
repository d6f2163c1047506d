/*
 * Spinner screen states: idle, a spin starting with its titles, title count and a LiveData of
 * reaction-update results, and finished.
 */
package co.jaltavo.app.spinner

import androidx.lifecycle.LiveData
import co.jaltavo.app.core.model.titles.Title
import app.result2.UpdateReactionResult
import actions.ActionUpdate

sealed class SpinnerState {
    object IdleState : SpinnerState()
    data class InitiateSpinState(
        val titles: List<Title>,
        val titleCount: Int,
        val updateActionLiveData: LiveData<ActionUpdate<UpdateReactionResult>>,
    ) : SpinnerState()
    object FinishedState : SpinnerState()
}
