/*
 * Records the dismissed title and increments skipCount, which must already be non-null.
 */
package co.jaltavo.app.swipewithfriends

import co.jaltavo.app.core.model.titles.Title

private fun SwipeWithFriendsViewModel.onTitleDismissed(title: Title) {
    swipedTitles.add(title)
    skipCount.value = skipCount.value!! + 1
}
