/*
 * Turns a feed item that is the viewer's own top-level review into view data for a review post
 * row. transform delegates to mapToOwnReviewItem, which rejects replies and items the viewer does
 * not own. It then reads author, title, date, attribution, menu and reaction fields with null
 * fallbacks and builds PostItemData2.ReviewItemData. Reaction summaries come from the item's
 * ReactionStats: mapReactionSums keeps the first three after sorting, while ReactionCountMapper
 * builds the full details list.
 */
package app.sorting2

import app.feed.mapping.ReactionCountMapper
import app.feed.mapping.ReactionKeyParser
import app.thanks.ThanksToModel
import app.util2.Transformer
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.comments.ReactionStats
import co.jaltavo.app.core.model.comments.ReactionSum
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.ui.R
import co.jaltavo.app.core.ui.postitem.PostItemData2
import co.jaltavo.app.core.ui.postreactionpopup.PostReactionsPopup
import co.jaltavo.app.core.ui.reportoreditbottomsheet.ReportOrEditBottomSheet
import app.counter.CountFormatter
import dates.DateFormatter

/**
 * Stateless singleton, so one instance can serve as this Transformer anywhere.
 */
object OwnReviewPostItemMapper : Transformer<FeedItem, PostItemData2.ReviewItemData> {
    override fun transform(input: FeedItem): PostItemData2.ReviewItemData =
        mapToOwnReviewItem(input)

    /** Maps [FeedItem] object as an own review - (a review that you posted yourself) */
    fun mapToOwnReviewItem(input: FeedItem): PostItemData2.ReviewItemData {
        // Precondition: the item must be a top-level post owned by the viewer; a reply, or anyone
        // else's post, throws IllegalStateException instead of mapping.
        if (input.isReply || !input.isOwner) throw IllegalStateException("Incorrect item type should be users own review")

        // Each author field is read through a null-safe call, so an item without a user yields
        // null for all six author values rather than failing.
        val username = input.user?.displayName
        val usernameHandle = input.user?.handle
        val userImageUrl = input.user?.pictureUrl
        val userVerified = input.user?.isVerified
        val userVerificationType = input.user?.verificationType
        // The pinned badge URL is taken from the user's title2 field.
        val userPinnedBadgeUrl = input.user?.title2
        val reaction: Reaction? = input.reaction
        // A missing reaction shows the same caption as QUEUE and the other queue values.
        val reactionIconRes = when (reaction) {
            // The when has no else branch yet is used as a value, so it must stay exhaustive;
            // adding a Reaction value stops compilation until that value gets a caption here.
            null, Reaction.QUEUE, Reaction.QUEUED, Reaction.WANT_TO_WATCH, Reaction.UNRATED -> R.string.activity_to_do_caption
            Reaction.LIKE -> R.string.activity_liked_caption
            // Several negative reactions share one caption; for example, NOT_INTERESTED shows the
            // same text as DISLIKE.
            Reaction.DISLIKE, Reaction.NOT_INTERESTED, Reaction.NO_INTEREST -> R.string.activity_disliked_caption
            Reaction.LOVE, Reaction.LOVED_IT -> R.string.activity_love_caption
            Reaction.MEH -> R.string.activity_meh_caption
            Reaction.UP_NEXT -> R.string.activity_up_next_caption
            Reaction.WATCHING -> R.string.activity_watching_caption
        }
        // Despite its name this holds the title's id, falling back to an empty string; it is used
        // only as ThanksToModel.titleId.
        val titleName = input.title?.id ?: ""
        // The display title comes from the item's own titleName field and also falls back to an
        // empty string.
        val titleRef = input.titleName ?: ""
        // A missing posting time gives a null postDate; otherwise DateFormatter produces the text.
        val formattedDatePosted = input.timePosted?.let { DateFormatter.format(it) }
        val postContent = input.content
        val isSpoiler = input.spoiler

        // Thanks to attribution
        val attribution = input.attribution
        // True when someone attributed to this post or it credits a user; for example, a count of
        // 0 with no attributed user gives false, and so does a null attribution.
        val showThanksToButton = (attribution?.attributingCount?.let { it > 0 } ?: false )
                || attribution?.attributedUser != null

        // Overflow icon
        val overflowIcon = when {
            input.isReply && input.canDelete -> ReportOrEditBottomSheet.Type.DELETE
            // An editable own post gets DELETE_AND_EDIT; every other case falls to REPORT.
            !input.isReply && input.canEdit -> ReportOrEditBottomSheet.Type.DELETE_AND_EDIT
            else -> ReportOrEditBottomSheet.Type.REPORT
        }

        // The same drawable id is passed as backgroundDrawableId for every own review.
        val overflowReactionIcon = R.drawable.app_more_horizontal_icon
        // CountFormatter turns the raw reply count into display text.
        val replyCount = CountFormatter.format(input.count)
        // A null myReactionId leaves myReaction null; otherwise ReactionKeyParser turns the key
        // into a popup reaction.
        val myReactionCurrent: PostReactionsPopup.Reactions? = input.myReactionId
            ?.let { ReactionKeyParser.fromKey(it) }

        // Top reactions
        val reactionStats: ReactionStats? = input.reactionStats
        // Missing stats give an empty list; present stats give at most three reactions from
        // mapReactionSums.
        val reactions: List<PostReactionsPopup.Reactions> = reactionStats
            ?.let(::mapReactionSums)
            .orEmpty()
        // Stays null when either the stats or their count is missing, so no count text is
        // produced.
        val reactionCount: String? = reactionStats?.count?.let(CountFormatter::format)
        // Thanks to part of header
        val avatarsToInitialsFormattedData = input.user?.let { user ->
            ThanksToModel(
                titleId = titleName,
                me = user,
                thanksToInspiration = listOf(user),
                thanksToMe = listOf(user),
            )
        }

        // Reaction details list
        val shareholders = reactionStats?.let { stats ->
            ReactionCountMapper.buildReactionSums(stats, input.id)
        } ?: emptyList()
        // thanksToModel is null without a user and otherwise lists that user as both inspiration
        // and thanks-to-me. The details list comes from ReactionCountMapper with the stats and the
        // item id, and is empty when stats are missing.
        return PostItemData2.ReviewItemData(
            feedItem = input,
            userName = username,
            userHandle = usernameHandle,
            userImageUrl = userImageUrl,
            isUserVerified = userVerified,
            verificationType = userVerificationType,
            pinnedBadgeUrl = userPinnedBadgeUrl,
            reactionLabel = reactionIconRes,
            title = titleRef,
            postDate = formattedDatePosted,
            commentText = postContent,
            showAsSpoiler = isSpoiler,
            showThanksToButton = showThanksToButton,
            reportOrEditBottomSheetType = overflowIcon,
            backgroundDrawableId = overflowReactionIcon,
            replyCountText = replyCount,
            myReaction = myReactionCurrent,
            topUserReactions = reactions,
            userReactionsCountText = reactionCount,
            thanksToModel = avatarsToInitialsFormattedData,
            postReactionsDetailsList = shareholders,
        )
    }

    /** Returns a render-model of at most 3 items */
    fun mapReactionSums(reaction: ReactionStats): ArrayList<PostReactionsPopup.Reactions> {
        // Sorts with ReactionSumComparator and keeps the first three; with fewer sums all are
        // kept, and an empty list gives an empty result.
        val items = reaction.reactions
            .sortedWith(ReactionSumComparator<ReactionSum>())
            .take(3)
        // Each kept sum's reactionId is parsed by ReactionKeyParser in sorted order, and the
        // results go into a new mutable ArrayList.
        return ArrayList(items.map { ReactionKeyParser.fromKey(it.reactionId) })
    }
}
