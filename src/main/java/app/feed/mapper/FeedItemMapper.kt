/*
 * Builds community feed stats from a feed DTO by pairing the stats from FeedStatsMapper with an
 * optional top comment. The single isOwnFeed flag feeds both the commenter's current-user flag and
 * the stats' own-profile layout, so the two always agree.
 */
package app.feed.mapper

import app.util2.Transformer
import co.jaltavo.app.core.data.feed.model.IncludeFeedStatsDto
import co.jaltavo.app.core.model.feed.TopComment
import feedstats.CommunityFeedStats
import usermapping.UserMapper

/**
 * isOwnFeed sets both the commenter's current-user flag and the own-profile layout of the stats.
 */
class FeedItemMapper(
    private val isOwnFeed: Boolean = false,
) : Transformer<IncludeFeedStatsDto, CommunityFeedStats> {

    override fun transform(input: IncludeFeedStatsDto): CommunityFeedStats {
        // Null when includes or its top comment is missing, so the result then carries no top
        // comment.
        val topComment = input.includes?.communityTopComment?.let { topCommentDto ->
            TopComment(
                spoiler = topCommentDto.spoiler,
                comment = topCommentDto.comment,
                user = UserMapper.toUser(topCommentDto.user, currentUser = isOwnFeed),
            )
        }

        return CommunityFeedStats(
            feedStats = FeedStatsMapper(isOwnProfile = isOwnFeed).transform(input),
            topComment = topComment,
        )
    }
}
