/*
 * Suspends while collecting repository messages and passes to a collector only game-finished
 * events whose game id matches this view model's gameId.
 */
package co.jaltavo.app.swipewithfriends

import app.activity.GameEvent
import kotlinx.coroutines.flow.filter

private suspend fun SwipeWithFriendsViewModel.observeOnGameFinishedNotification() {
    swipeWithFriendsRepository.observeMessages().filter { it is GameEvent.GameFinished && it.gameId == gameId }.collect(
        ViewModelEventCollector<GameEvent>(
            this
        )
    )
}
