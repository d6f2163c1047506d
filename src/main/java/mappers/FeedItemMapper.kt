/*
 * Converts an API feed item into the domain FeedItem. The placeholder type decides whether the
 * item carries a mapped title, a placeholder category, or neither. The remaining fields copy
 * comment, reply, reaction and timing data, with defaults for missing values. Callers set includes
 * and promotions on the instance before calling transform, because both are read from mutable
 * state shared by every call.
 */
package mappers

import app.titles.mapper.TitleMapper
import app.util2.Transformer
import co.jaltavo.app.core.data.comments.model.FeedItemDto
import co.jaltavo.app.core.data.comments.model.FeedItemTypeDto
import co.jaltavo.app.core.data.comments.model.IncludesDto
import co.jaltavo.app.core.data.titles.model.TitleApi
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.comments.FeedItemType
import co.jaltavo.app.core.model.remoteconfig.Promotion
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.toptitle.Category
import co.jaltavo.app.core.model.titles.toptitle.Numeration
import co.jaltavo.app.core.model.titles.toptitle.TitleAwardType
import usermapping.UserMapper
import java.time.ZonedDateTime

class FeedItemMapper : Transformer<FeedItemDto, FeedItem> {
    /**
     * Shared extra data: while it is set, its top comment is attached to every item this instance
     * transforms.
     */
    var includes: IncludesDto? = null
    var promotions: List<Promotion>? = null


    override fun transform(input: FeedItemDto): FeedItem {
        // A missing placeholder or placeholder type means an ordinary comment item.
        val feedItemType = input.placeholder?.type ?: FeedItemTypeDto.FEED_ITEM
        val titleApi: TitleApi?
        val reaction: Category?
        when {
            feedItemType == FeedItemTypeDto.FEED_ITEM -> {
                titleApi = input.title
                reaction = null
            }
            feedItemType == FeedItemTypeDto.SUGGESTED_TITLES -> {
                titleApi = input.placeholder?.suggestedTitle?.title
                reaction = null
            }
            // An award placeholder without its category data falls through to else, which leaves
            // both title and category null.
            feedItemType == FeedItemTypeDto.AWARD_CATEGORY && input.placeholder?.awardCategory != null -> {
                val awardCategory = input.placeholder!!.awardCategory!!
                titleApi = null
                // The award name fills both the first and third arguments. A missing numeration
                // falls back to SEQUENCE and a missing badge flag to false. Each valueOf throws
                // IllegalArgumentException if its string names no enum constant.
                reaction = Category(
                    awardCategory.name,
                    1,
                    awardCategory.name,
                    Numeration.valueOf(awardCategory.numeration ?: Numeration.SEQUENCE.value),
                    awardCategory.statusBadgeVisible ?: false,
                    null,
                    awardCategory.awardType?.let { TitleAwardType.valueOf(it) },
                )
            }
            feedItemType == FeedItemTypeDto.TOP_CATEGORY -> {
                // A missing category becomes an empty string, so the placeholder category is still
                // built.
                val topCategoryValue = input.placeholder?.topCategory?.category ?: ""
                titleApi = null
                reaction = Category(
                    topCategoryValue,
                    1,
                    null,
                    null,
                    false,
                    null,
                    null,
                )
            }
            else -> {
                titleApi = null
                reaction = null
            }
        }
        // Promotions are null if never set.
        val title = titleApi?.let { TitleMapper.toTitle(it, promotions = promotions) }

        val attribution = input.attribution?.let { AttributionMapper.transform(it) }
        val reactionStats = input.reactionStats?.let { ReactionStatsMapper.transform(it) }
        val onboardingReactionId = input.context?.reactionId
        // content prefers the action's comment and falls back to the reply's. isReply is true
        // whenever a reply object exists, even one without a comment. FeedItemType.valueOf throws
        // if the DTO's value has no matching domain constant.
        return FeedItem(
            id = input.id,
            user = input.user?.let { UserMapper.toUser(it, null) },
            isOwner = input.owner,
            isReply = input.reply != null,
            content = input.action?.comment ?: input.reply?.comment,
            canReport = input.canReport,
            canDelete = input.canDelete,
            canEdit = input.canEdit,
            reaction = Reaction.fromValue(input.action?.type),
            didUserLike = input.reply?.liked ?: false,
            count = input.action?.replyCount ?: 0,
            likeCount = input.reply?.likedCount ?: 0,
            timePosted = input.timestamp?.let {
                // An unparsable timestamp prints its stack trace and yields a null time instead of
                // failing the whole item.
                try {
                    ZonedDateTime.parse(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            },
            title = title,
            titleName = input.action?.title,
            spoiler = input.action?.spoiler ?: false,
            attribution = attribution,
            reactionStats = reactionStats,
            myReactionId = onboardingReactionId,
            placeholderCategory = reaction,
            feedType = FeedItemType.valueOf(feedItemType.value),
            topComment = includes?.topComment?.let { TopCommentMapper.transform(it) },
        )
    }
}
