package co.jaltavo.app.swipewithfriends

private suspend fun SwipeWithFriendsViewModel.observeOnGameFinishedNotification() {
    // Suspends the caller while collecting; each emitted event goes to ViewModelEventCollector.
    kotlinx.coroutines.flow.i_2.h(swipeWithFriendsRepository.observeOnGameFinishedNotification()).collect(
        ViewModelEventCollector(
            this
        )
    )
}
