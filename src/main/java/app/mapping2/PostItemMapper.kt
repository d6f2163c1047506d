/*
 * Builds the counters and reaction data for a review post item from a FeedStub, pairing each raw
 * count with its text from CountFormatter.
 */
package app.mapping2

import app.activity.FeedStub
import app.counter.CountFormatter
import app.feed.mapping.ReactionKeyParser
import app.sorting2.OwnReviewPostItemMapper
import app.util2.Transformer
import co.jaltavo.app.core.ui.postitem.PostItemData

object PostItemMapper : Transformer<FeedStub, PostItemData.ReviewItemData> {

    override fun transform(input: FeedStub): PostItemData.ReviewItemData {
        val replyCount = input.replyCount
        val replyCountString = CountFormatter.format(replyCount)
        val likeCount = input.reactionCount
        val likeCountString = CountFormatter.format(likeCount)
        // A missing reaction key stays null; otherwise ReactionKeyParser.fromKey turns the key
        // into a reaction.
        val myReaction = input.myReaction?.let(ReactionKeyParser::fromKey)
        // When the stub has no top reactions, the item gets an empty list instead of null.
        val reactionSums = input.topUserReactions?.let(OwnReviewPostItemMapper::mapReactionSums) ?: emptyList()
        return PostItemData.ReviewItemData(
            replyCount,
            replyCountString,
            likeCount,
            likeCountString,
            myReaction,
            reactionSums
        )
    }
}
