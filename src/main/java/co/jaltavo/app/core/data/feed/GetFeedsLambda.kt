/*
 * Builds the paged feed request that getFeedsBody runs inside execute, joining the given filters
 * into one filter value.
 */
package co.jaltavo.app.core.data.feed

import co.jaltavo.app.core.data.comments.joinFilterNames
import co.jaltavo.app.core.model.comments.FeedFilter
import co.jaltavo.app.core.model.comments.FeedSort

/**
 * Items are sorted by timestamp ascending, and the cursor is passed through as the page token.
 */
internal suspend fun FeedRepositoryImpl.getFeedsRequest(filters: Array<FeedFilter>, pageSize: Int, cursor: String?) =
    apiService.getFeedItems(
        filter = joinFilterNames(filters),
        latestAction = true,
        sort = FeedSort(FeedSort.Parameters.TIMESTAMP, FeedSort.Direction.ASCENDING).toQueryValue(),
        limit = pageSize,
        pageToken = cursor
    )
