package co.jaltavo.app.core.data.feed

import mappers.FeedItemMapper
import result.map

/**
 * Body of getMyLastFeedForTitle while the request is in flight and after it.
 */
internal suspend fun FeedRepositoryImpl.getMyLastFeedForTitleBody(titleId: String) =
    execute { getMyLastFeedForTitleRequest(titleId) }.map {
        // Only one item is requested. first() throws NoSuchElementException when the page comes
        // back empty.
        it.feedItems.first()
    }.map {
        FeedItemMapper().transform(it)
    }
