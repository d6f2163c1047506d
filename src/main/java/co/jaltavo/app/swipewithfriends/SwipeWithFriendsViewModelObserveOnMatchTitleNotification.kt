/*
 * Collects the repository's data flow into a TitleMatchCollector bound to this view model.
 */
package co.jaltavo.app.swipewithfriends

private suspend fun SwipeWithFriendsViewModel.observeOnMatchTitleNotification() {
    swipeWithFriendsRepository.data().collect(
        TitleMatchCollector(
            this
        )
    )
}
