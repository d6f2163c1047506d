/*
 * Turns one FeedItem into the data a post row shows. A reply becomes a CommentItemData, and any
 * other item becomes a ReviewItemData. The values both branches share are worked out first: the
 * user fields, the menu type and the parsed own reaction. Then each branch fills its own fields.
 * Reaction keys go through ReactionKeyParser, counts through CountFormatter and dates through
 * DateFormatter. ReactionCountMapper builds a review's per-reaction breakdown. Each call reads
 * only its input and the constructor's image resource, so one mapper can serve many items.
 */
package app.feed.mapping

import app.counter.CountFormatter
import dates.DateFormatter
import app.sorting2.ReactionSumComparator
import app.util2.Transformer
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.ui.R
import co.jaltavo.app.core.ui.postitem.PostItemData2
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.comments.ReactionSum
import co.jaltavo.app.core.ui.reportoreditbottomsheet.ReportOrEditBottomSheet
import app.thanks.ThanksToModel

/**
 * When defaultImageRes is null, comments fall back to the built-in profile drawable and reviews
 * get no background drawable.
 */
class FeedItemMapper(
    val defaultImageRes: Int? = null,
) : Transformer<FeedItem, PostItemData2> {

    override fun transform(input: FeedItem): PostItemData2 {
        val isReply = input.isReply
        val user = input.user

        val isVerifiedValue = user?.isVerified
        val verificationTypeValue = user?.verificationType
        val imageUrlValue = user?.pictureUrl

        // Only two flag pairings give more than REPORT: a reply with canDelete gets DELETE, and a
        // non-reply with canEdit gets DELETE_AND_EDIT. A reply's canEdit and a non-reply's
        // canDelete are never read, so a reply with canEdit true and canDelete false gets REPORT.
        val menuType = when {
            isReply && input.canDelete -> ReportOrEditBottomSheet.Type.DELETE
            !isReply && input.canEdit -> ReportOrEditBottomSheet.Type.DELETE_AND_EDIT
            else -> ReportOrEditBottomSheet.Type.REPORT
        }
        val imageRes = defaultImageRes ?: R.drawable.ic_profile_default
        // This is null when the item has no own reaction id, and an id that ReactionKeyParser does
        // not know still becomes THINK.
        val userReaction = input.myReactionId
            ?.let(ReactionKeyParser::fromKey)

        val reactionStats = input.reactionStats

        return if (isReply) {
            PostItemData2.CommentItemData(
                commentText = input.content,
                userName = user?.displayName,
                userHandle = user?.handle,
                isUserVerified = isVerifiedValue,
                verificationType = verificationTypeValue,
                userImageUrl = imageUrlValue,
                pinnedBadgeUrl = user?.title2,
                reactionLabel = R.string.comment,
                postDate = input.timePosted?.let(DateFormatter::format),
                reportOrEditBottomSheetType = menuType,
                backgroundDrawableId = imageRes,
                myLike = input.didUserLike,
                userLikeCountText = CountFormatter.format(input.likeCount),
                feedItem = input,
            )
        } else {
            val attribution = input.attribution
            // The button shows if anyone is attributing or a user is attributed. With attribution
            // null, the count falls back to 0, 0 > 0 is false, the user is null, and the button
            // stays hidden.
            val hasAttribution = (attribution?.attributingCount ?: 0) > 0 || attribution?.attributedUser != null
            // topUserReactions keeps at most three entries ordered by ReactionSumComparator, and is
            // empty when stats are missing.
            PostItemData2.ReviewItemData(
                userName = user?.displayName,
                userHandle = user?.handle,
                isUserVerified = isVerifiedValue,
                verificationType = verificationTypeValue,
                userImageUrl = imageUrlValue,
                pinnedBadgeUrl = user?.title2,
                reactionLabel = when (input.reaction) {
                    Reaction.LIKE -> R.string.profile_reaction_label_like

                    Reaction.DISLIKE, Reaction.NOT_INTERESTED, Reaction.NO_INTEREST -> R.string.profile_reaction_label_dislike

                    Reaction.LOVE, Reaction.LOVED_IT -> R.string.profile_reaction_label_love

                    Reaction.MEH -> R.string.profile_reaction_label_meh

                    Reaction.UP_NEXT -> R.string.profile_reaction_label_up_next

                    Reaction.WATCHING -> R.string.profile_reaction_label_watching

                    // QUEUE (and the other queue and unrated values) and a missing reaction share the generic rated label.
                    Reaction.QUEUE, Reaction.QUEUED, Reaction.WANT_TO_WATCH, Reaction.UNRATED,
                    null -> R.string.profile_reaction_label_rated
                },
                title = input.titleName.orEmpty(),
                postDate = input.timePosted?.let(DateFormatter::format),
                commentText = input.content,
                showAsSpoiler = input.spoiler,
                showThanksToButton = hasAttribution,
                reportOrEditBottomSheetType = menuType,
                backgroundDrawableId = defaultImageRes,
                replyCountText = CountFormatter.format(input.count),
                myReaction = userReaction,
                topUserReactions = reactionStats
                    ?.reactions
                    ?.asSequence()
                    ?.sortedWith(ReactionSumComparator<ReactionSum>())
                    ?.take(3)
                    ?.map { it.reactionId }
                    ?.map(ReactionKeyParser::fromKey)
                    ?.toList()
                    .orEmpty(),
                userReactionsCountText = reactionStats?.count?.let(CountFormatter::format),
                thanksToModel = user?.let {
                    // The model is built only when the item has a user, and that user fills me and
                    // both thanks-to lists. A missing title or id gives an empty titleId.
                    ThanksToModel(
                        titleId = input.title?.id.orEmpty(),
                        me = user,
                        thanksToInspiration = listOf(user),
                        thanksToMe = listOf(user),
                    )
                },
                feedItem = input,
                postReactionsDetailsList = reactionStats?.let {
                    // The list stays empty when the stats are absent or their total count is zero.
                    ReactionCountMapper.buildReactionSums(input = it, originPostId = input.id)
                }.orEmpty(),
            )
        }
    }

    companion object Factory {

        /**
         * This uses a mapper with no default image, so comments get ic_profile_default and reviews
         * get a null background.
         */
        fun create(input: FeedItem) = FeedItemMapper().transform(input)
    }
}
