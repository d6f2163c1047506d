package co.jaltavo.app.core.data.feed

import mappers.FeedItemMapper
import result.map

/**
 * Body of getMyLastFeedForTitle while the request is in flight and after it.
 */
internal suspend fun FeedRepositoryImpl.getMyLastFeedForTitleBody(titleId: String) =
    execute {
        // Only one item is requested. An empty page makes first() throw here, inside execute, so
        // the result is a failure.
        getMyLastFeedForTitleRequest(titleId).feedItems.first()
    }.map {
        FeedItemMapper().transform(it)
    }
