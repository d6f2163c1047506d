package feedstats

import co.jaltavo.app.core.model.feed.FeedStats
import co.jaltavo.app.core.model.feed.TopComment

/**
 * A title's community stats with its top community comment; either is null when the response has
 * none.
 */
data class CommunityFeedStats(
    val feedStats: FeedStats?,
    val topComment: TopComment?,
    val commentCount: Int? = null,
)
