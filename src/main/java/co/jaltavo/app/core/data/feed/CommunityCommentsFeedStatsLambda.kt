package co.jaltavo.app.core.data.feed

import co.jaltavo.app.core.data.feed.model.IncludesDto
import co.jaltavo.app.core.model.comments.FeedFilter

/**
 * Request body for communityCommentsFeedStats.
 */
internal suspend fun FeedRepositoryImpl.communityCommentsFeedStatsRequest(titleId: String) =
    apiService.getFeedStatsByFilter(
        titleId = titleId,
        filter = arrayOf(FeedFilter.ALL),
        // The three include names are joined into one comma-separated value, for example "a,b,c".
        includes = arrayOf(
            IncludesDto.STATS_WATCHED,
            IncludesDto.STATS_QUEUED_TITLE,
            IncludesDto.COMMUNITY_TOP_COMMENT
        ).joinToString(",") { it.value },
    )
