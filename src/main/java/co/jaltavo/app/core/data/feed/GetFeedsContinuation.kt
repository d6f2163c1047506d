package co.jaltavo.app.core.data.feed

import co.jaltavo.app.core.data.comments.toFeedPage
import co.jaltavo.app.core.model.comments.FeedFilter

/**
 * Body of getFeeds between its start and the reply to the feed request.
 */
internal suspend fun FeedRepositoryImpl.getFeedsBody(filters: Array<FeedFilter>, limit: Int, nextPageToken: String?) =
    execute { getFeedsRequest(filters, limit, nextPageToken) }.toFeedPage(addPromoToFeed = false, promotions = null)
