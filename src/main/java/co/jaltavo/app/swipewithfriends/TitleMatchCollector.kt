package co.jaltavo.app.swipewithfriends

import co.jaltavo.app.core.ui.BaseViewModel.Companion.setLiveDataValue
import app.activity.GameEvent
import kotlinx.coroutines.flow.FlowCollector

/** Marks a title of the current game as matched and adds it to the selected titles. */
internal class TitleMatchCollector<T>(
    private val viewModel: SwipeWithFriendsViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other event type makes the cast throw out of collect.
        val titleMatch = value as GameEvent.TitleMatch
        // Matches for another game, or for titles outside the current stack, are ignored.
        if (viewModel.gameId == titleMatch.gameId) {
            val matchedTitle = viewModel.gameTitles.firstOrNull { it.id == titleMatch.titleId }
            if (matchedTitle != null) {
                viewModel.matchedTitle.value = matchedTitle
                val selectedTitles = viewModel.selectedTitles
                // Builds a new list rather than changing the current one, starting empty when the value
                // gives null. A repeated match is added again.
                val updated = selectedTitles.value?.toMutableList() ?: ArrayList()
                updated.add(matchedTitle)
                selectedTitles.setLiveDataValue(updated)
            }
        }
    }
}
