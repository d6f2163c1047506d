/*
 * Converts a FeedStubDto into the FeedStub shown with a feed entry, filling absent counts with
 * zero and an absent like flag with false.
 */
package co.jaltavo.app.core.data.notifications.mapper

import app.activity.FeedStub
import app.util2.Transformer
import co.jaltavo.app.core.data.notifications.model.FeedStubDto
import mappers.ReactionStatsMapper

object FeedStubMapper : Transformer<FeedStubDto, FeedStub> {

    override fun transform(input: FeedStubDto): FeedStub = map(input)

    @JvmStatic
    fun map(input: FeedStubDto): FeedStub {
        return FeedStub(
            id = input.id,
            threadId = input.threadId,
            comment = input.comment,
            spoiler = input.spoiler,
            deleted = input.deleted,
            commentDeleted = input.commentDeleted,
            threadOwnerHandle = input.threadOwnerHandle,
            replyCount = input.replyCount ?: 0,
            reactionCount = input.reactionStats?.count ?: 0,
            myReaction = input.myReaction?.reactionId,
            topUserReactions = input.reactionStats?.let { ReactionStatsMapper.transform(it) },
            liked = input.liked ?: false,
            likeCount = input.likedCount ?: 0
        )
    }
}
