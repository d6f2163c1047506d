package co.jaltavo.app.swipewithfriends

import co.jaltavo.app.core.common.error.ErrorType
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.BaseViewModel.Companion.setLiveDataValue

/**
 * Result callbacks of the game titles request: 0 starts the game with the loaded titles,
 * any other value forwards the error and reports it as not handled.
 */
internal class GameTitlesCallback<R>(
    private val viewModel: SwipeWithFriendsViewModel,
    private val action: Int
) : (Any?) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): R = when (action) {
        0 -> {
            // Unchecked cast: the list elements are not verified here.
            val titles = input as List<Title>
            // Must be assigned before the state update, because gameTitles is lateinit and is read
            // when a match arrives.
            viewModel.gameTitles = titles
            viewModel.state.setLiveDataValue(
                SwipeWithFriendsState.InitiateGame(
                    titles,
                    viewModel.matchedTitle,
                    viewModel.finishGameEvent
                )
            )
            Unit
        }

        else -> {
            // A null or non-ErrorType input throws here.
            val errorType = input as ErrorType
            viewModel.errorEvent.setLiveDataValue(errorType)
            false
        }
    } as R
}
