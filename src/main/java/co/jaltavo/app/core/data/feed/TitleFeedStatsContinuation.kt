package co.jaltavo.app.core.data.feed

import app.feed.mapper.FeedStatsMapper
import result.map

/**
 * Body of titleFeedStats until the stats reply arrives and is mapped.
 */
internal suspend fun FeedRepositoryImpl.titleFeedStatsBody(titleId: String) =
    execute { titleFeedStatsRequest(titleId) }.map { FeedStatsMapper(false, true).transform(it) }
