package co.jaltavo.app.core.data.feed

import app.feed.mapper.FeedStatsMapper
import result.map

/**
 * Body of feedStats, including a showQueueStats flag kept across the suspension.
 */
internal suspend fun FeedRepositoryImpl.feedStatsBody(
    userHandle: String,
    showQueueStats: Boolean,
    titleType: String?,
    genre: String?,
    platforms: String?,
    sort: String?
) = execute { feedStatsRequest(userHandle, titleType, genre, platforms, sort) }.map {
    // showQueueStats affects only the mapping, not the request.
    FeedStatsMapper(showQueueStats).transform(it)
}
