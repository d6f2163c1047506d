package co.jaltavo.app.core.data.feed

import co.jaltavo.app.core.model.comments.FeedItem
import listing.ItemList
import result.Result2
import result.successValue

/**
 * After getProfileFeeds' reply, with the repository kept across the suspension: preloads the
 * posters of the loaded page.
 */
internal fun FeedRepositoryImpl.preloadProfileFeeds(result: Result2<ItemList<FeedItem>>) {
    // Preloading runs only on success. Items without a title are dropped before preloading.
    if (result is Result2.Success) {
        // Preload the posters of the titles in the loaded page
        result.successValue().items.mapNotNull { feedItem -> feedItem.title }.let { posters ->
            imageCache.preloadImages(posters)
        }
    }
}
