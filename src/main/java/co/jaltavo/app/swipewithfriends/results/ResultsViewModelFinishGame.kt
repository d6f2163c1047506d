package co.jaltavo.app.swipewithfriends.results

/**
 * Suspends until setFinishState returns, and all three flags are passed as true.
 */
internal suspend fun ResultsViewModel.finishGame() {
    stateStackUseCase.repository.setFinishState(true, true, true)
}
