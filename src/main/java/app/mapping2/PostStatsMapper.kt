/*
 * Builds the reply and like counters for a comment post item from a FeedStub, each with its
 * CountFormatter text.
 */
package app.mapping2

import app.activity.FeedStub
import app.counter.CountFormatter
import co.jaltavo.app.core.ui.postitem.PostItemData
import app.util2.Transformer

object PostStatsMapper : Transformer<FeedStub, PostItemData.CommentItemData> {

    override fun transform(input: FeedStub): PostItemData.CommentItemData {
        val replyCount = input.replyCount
        val replyCountString = CountFormatter.format(replyCount)
        // Likes come from likeCount here, while PostItemMapper reads reactionCount instead.
        val likeCount = input.likeCount
        val likeCountString = CountFormatter.format(likeCount)
        // Passed as the like flag of the comment item.
        val hasLiked = input.liked
        return PostItemData.CommentItemData(
            replyCount,
            replyCountString,
            hasLiked,
            likeCount,
            likeCountString
        )
    }
}
