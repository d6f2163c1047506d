package co.jaltavo.app.core.data.feed

import app.feed.mapper.FeedItemMapper as CommunityFeedStatsMapper
import result.map

/**
 * Body of communityCommentsFeedStats: the stats request, then its mapping once the reply arrives.
 */
internal suspend fun FeedRepositoryImpl.communityCommentsFeedStatsBody(titleId: String) =
    execute { communityCommentsFeedStatsRequest(titleId) }.map { CommunityFeedStatsMapper().transform(it) }
