/*
 * Calls the finish repository with this view model's gameId and suspends until it returns.
 */
package co.jaltavo.app.swipewithfriends

private suspend fun SwipeWithFriendsViewModel.onGameFinish() {
    finishUseCase.repository.finish(gameId)
}
