package co.jaltavo.app.swipewithfriends.soloswiperesults

import androidx.lifecycle.viewModelScope
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.BaseViewModel
import app.repository.usecase.SyncState
import kotlinx.coroutines.launch
import usecase.SendTitlesActionsUseCase

class SoloSwipeResultsViewModel(
    private val titlesActionsUseCase: SendTitlesActionsUseCase,
    val gameState: SyncState,
) : BaseViewModel() {

    /**
     * Passed to the use case on every send and kept across calls for this ViewModel's lifetime.
     */
    private val pendingTitles = ArrayList<Title>()

    fun sendTitlesActions(titles: List<Title>) {
        // An empty list starts no coroutine.
        if (titles.isNotEmpty()) {
            viewModelScope.launch {
                titlesActionsUseCase.sendTitlesActions(titles, gameState, pendingTitles)
            }
        }
    }

    companion object {
        val DEFAULT_REACTION = Reaction.LIKE
    }
}
