/*
 * Counts a swipe, then keeps the title locally in solo games and sends it to the repository
 * otherwise.
 */
package co.jaltavo.app.swipewithfriends

import co.jaltavo.app.core.model.swipewithfriends.GameType
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.BaseViewModel.Companion.setLiveDataValue

private suspend fun SwipeWithFriendsViewModel.onTitleSwipe(title: Title) {
    swipeCount.value = swipeCount.value!! + 1

    if (gameType is GameType.Solo) {
        (selectedTitles.value?.toMutableList() ?: ArrayList()).apply {
            if (!contains(title)) {
                add(title)
                selectedTitles.setLiveDataValue(this)
            }
        }
    } else {
        swipeUseCase.repository.swipe(
            gameId,
            title.id
        )
    }
}
