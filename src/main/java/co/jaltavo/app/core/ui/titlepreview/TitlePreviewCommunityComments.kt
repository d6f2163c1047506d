/*
 * Binds a CommunityFeedStats to a title preview card. It shows the top comment with a spoiler gate
 * and the author's avatar. When feedStats is present it also shows a total count and one
 * percentage bar for each reaction group; otherwise it shows only the comment count and hides the
 * reaction views. stats must be assigned before bindComments runs, and every call rebinds all
 * views from it.
 */
package co.jaltavo.app.core.ui.titlepreview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.TitlePreviewCommentsBinding
import co.jaltavo.app.core.model.feed.FeedStats
import co.jaltavo.app.core.model.titles.WatchedReactionGroup
import co.jaltavo.app.core.ui.skintone.SkinToneProvider
import feedstats.CommunityFeedStats
import app.format.NumberFormatter
import app.ui.mapper.TitleActionMapper
import app.mentions.MentionFormatter

/**
 * A class handling the comments and preview of all reactions.
 */
class TitlePreviewCommunityComments @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    /**
     * Accessing this before assignment throws UninitializedPropertyAccessException, so set it
     * before calling bindComments.
     */
    lateinit var stats: CommunityFeedStats
    /**
     * Passed unchanged to MentionFormatter.highlightMentions; null is allowed.
     */
    var textProvider: ((String) -> Unit)? = null
    val binding = TitlePreviewCommentsBinding.inflate(LayoutInflater.from(context), this)
    private val skinToneProvider = SkinToneProvider()

    /**
     * Replaces the root's layout params with full-width ones, applying the four pixel margins from
     * MarginParams.
     */
    fun setMargins(margins: MarginParams) {
        binding.root.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            setMargins(margins.left, margins.top, margins.right, margins.bottom)
        }
    }

    fun bindComments() {
        stats.topComment?.also { comment ->
            binding.buttonPostItemSpoiler.visibility = if (comment.spoiler) View.VISIBLE else View.GONE
            // A spoiler comment starts hidden behind the button; each bind resets this state from
            // comment.spoiler.
            binding.textViewPostItemComment.visibility = if (comment.spoiler) View.GONE else View.VISIBLE
            binding.textViewPostItemComment.text = MentionFormatter.highlightMentions(context, comment.comment, textProvider)

            binding.avatar.strokePaintResource = 2130968938
            binding.avatar.loadImage(comment.user?.pictureUrl)
            binding.avatar.ratingState = comment.user?.newTitleAction?.let { TitleActionMapper.mapTitleActionType(it) }
            // The whole post item is hidden when there is no top comment.
            binding.constraintLayoutPostItem.visibility = View.VISIBLE
        } ?: run {
            binding.constraintLayoutPostItem.visibility = View.GONE
        }

        // Reveals the comment hidden behind the spoiler button
        binding.buttonPostItemSpoiler.setOnClickListener {
            binding.buttonPostItemSpoiler.visibility = View.GONE
            binding.textViewPostItemComment.visibility = View.VISIBLE
        }

        // Inside this block, stats means the FeedStats and shadows the field. The total shown is
        // totalWatched plus totalQueued, for example 120 + 30 gives 150.
        stats.feedStats?.also { stats ->
            binding.textFirst.text = NumberFormatter.formatWithCommas(stats.totalWatched?.plus(stats.totalQueued ?: 0))
            // These views are made visible again because the fallback branch below hides them and
            // the view may be rebound.
            binding.progressCommunityCommentsLove.visibility = View.VISIBLE
            binding.progressCommunityCommentsLike.visibility = View.VISIBLE
            binding.progressCommunityCommentsMeh.visibility = View.VISIBLE
            binding.progressCommunityCommentsDislike.visibility = View.VISIBLE
            binding.iconLike.visibility = View.VISIBLE
            binding.iconLove.visibility = View.VISIBLE
            binding.textViewPercentage.visibility = View.VISIBLE

            val lovePercentage = getReactionPercentage(stats, WatchedReactionGroup.LOVE)
            // The second argument is true only for the group that matches topReaction.
            binding.progressCommunityCommentsLove.bindPercentage(lovePercentage, stats.topReaction == WatchedReactionGroup.LOVE)

            // The summary text combines love and like, for example 40 + 25 gives 65.
            val lovePlusLikePercentage = lovePercentage + getReactionPercentage(stats, WatchedReactionGroup.LIKE)
            binding.progressCommunityCommentsLike.bindPercentage(getReactionPercentage(stats, WatchedReactionGroup.LIKE), stats.topReaction == WatchedReactionGroup.LIKE)

            binding.progressCommunityCommentsMeh.bindPercentage(getReactionPercentage(stats, WatchedReactionGroup.MEH), stats.topReaction == WatchedReactionGroup.MEH)

            binding.progressCommunityCommentsDislike.bindPercentage(getReactionPercentage(stats, WatchedReactionGroup.DISLIKE), stats.topReaction == WatchedReactionGroup.DISLIKE)

            skinToneProvider.let {
                binding.iconLike.setImageResource(it.likeIconRes())
            }

            binding.textViewPercentage.text = context.getString(2132017791, lovePlusLikePercentage)
        } ?: run {
            // When both feedStats and commentCount are null, this section is left as it was from
            // any earlier bind.
            stats.commentCount?.also {
                binding.textFirst.text = NumberFormatter.formatWithCommas(it)
                binding.progressCommunityCommentsLove.visibility = View.GONE
                binding.progressCommunityCommentsLike.visibility = View.GONE
                binding.progressCommunityCommentsMeh.visibility = View.GONE
                binding.progressCommunityCommentsDislike.visibility = View.GONE
                binding.iconLike.visibility = View.GONE
                binding.iconLove.visibility = View.GONE
                binding.textViewPercentage.visibility = View.GONE
            }
        }
    }

    /**
     * Divides the group's reactionCount by totalWatched (or by 1 when it is null), multiplies by
     * 100 and truncates, for example 37 of 120 gives 30.83, shown as 30. A missing group or count
     * gives 0.
     */
    private fun getReactionPercentage(stats: FeedStats, group: WatchedReactionGroup): Int {
        return stats.watchedReactions?.find { it.reaction == group }?.reactionCount?.let { it.toFloat() / (stats.totalWatched ?: 1) * 100 }?.toInt() ?: 0
    }

    companion object

    /**
     * Pixel margins applied as they are by setMargins.
     */
    data class MarginParams(
        val left: Int,
        val top: Int,
        val right: Int,
        val bottom: Int
    )
}
