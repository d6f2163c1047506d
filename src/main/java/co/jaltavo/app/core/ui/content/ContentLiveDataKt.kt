/*
 * Applies an item-changing handler to the first element of a ContentLiveData whose FeedItem id
 * equals itemId, using ItemIdMatcher kind 0.
 */
@file:JvmName("ContentLiveDataKt")

package co.jaltavo.app.core.ui.content

import functions.ActionHandler

fun <T : Any> ContentLiveData<T>.observeItem(
    itemId: Long,
    onItemChange: ActionHandler<T, T>,
) {
    return replaceFirstMatching(
        predicate = ItemIdMatcher(itemId, 0),
        transform = onItemChange,
    )
}
