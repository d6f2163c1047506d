/*
 * Loads the titles to swipe: solo games use the solo stack, and other game types use the stack for
 * gameId.
 */
package co.jaltavo.app.swipewithfriends

import co.jaltavo.app.core.model.swipewithfriends.GameType

private suspend fun SwipeWithFriendsViewModel.fetchGameTitles() =
    when (gameType) {
        is GameType.Solo -> soloSwipeStackUseCase.repository.soloSwipeStack()
        else -> titleStackUseCase.repository.titleStack(gameId)
    }
