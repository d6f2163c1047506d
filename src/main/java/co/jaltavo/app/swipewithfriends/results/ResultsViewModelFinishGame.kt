package co.jaltavo.app.swipewithfriends.results

/**
 * Suspends until updateSettings returns, and all three flags are passed as true.
 */
internal suspend fun ResultsViewModel.finishGame() {
    stateStackUseCase.repository.updateSettings(true, true, true)
}
