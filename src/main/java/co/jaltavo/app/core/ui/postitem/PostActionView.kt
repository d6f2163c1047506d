/*
 * A row of post action buttons that reconfigures its like, save and more buttons for whichever
 * kind of post item is assigned to itemData. Comment items get a like toggle with a count, while
 * review items get a reaction picker popup and a stacked icon of the top reactions. The share,
 * save and more listeners are passed straight to the buttons. The like and emoji callbacks are
 * stored and read only at tap time, so they can be set before or after itemData.
 */
package co.jaltavo.app.core.ui.postitem

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import co.jaltavo.app.core.ui.R
import co.jaltavo.app.core.ui.extensions.getDimensionPixelSize
import co.jaltavo.app.core.ui.extensions.getStringResource
import co.jaltavo.app.core.ui.postreactionpopup.PostReactionsPopup
import app.ui.binding2.PostActionsBinding

class PostActionView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated layout to this view during construction.
     */
    internal val binding = PostActionsBinding.inflate(LayoutInflater.from(context), this)

    private val iconTintColor by lazy {
        ContextCompat.getColorStateList(context, R.color.icon_tint_selector)
    }

    private val buttonIconPadding by lazy {
        getDimensionPixelSize(R.dimen.sp_3)
    }

    var itemData: PostItemData? = null
        set(value) {
            field = value

            // A null value or any other item type leaves the buttons exactly as the previous item
            // configured them.
            if (value != null) {
                when (value) {
                    is PostItemData.CommentItemData -> adaptPostActionsForCommentItem(value)
                    is PostItemData.ReviewItemData -> adaptPostActionsForReviewItem(value)
                    else -> {} // no-op
                }
            }
        }

    var onLikeClickListener: OnClickListener? = null

    var onEmojiSelected: ((PostReactionsPopup.Reactions) -> Unit)? = null

    fun setOnExtraActionsClickListener(listener: OnClickListener?) {
        binding.shareButton.setOnClickListener(listener)
    }

    fun setOnReplyClickListener(listener: OnClickListener?) {
        binding.saveButton.setOnClickListener(listener)
    }

    fun setOnPostItemReactionsClickListener(listener: OnClickListener?) {
        binding.moreButton.setOnClickListener(listener)
    }

    private fun adaptPostActionsForCommentItem(
        data: PostItemData.CommentItemData,
    ) = with(binding) {
        likeButton.isChecked = data.hasLiked
        // The listener reads the button's checked state when the tap arrives, so the icon follows
        // that state rather than data.hasLiked.
        likeButton.setOnClickListener {
            setLikeState(likeButton.isChecked)
            onLikeClickListener?.onClick(it)
        }
        likeButton.isToggleCheckedStateOnClick = true
        setLikeState(data.hasLiked)

        likeButton.text = data.likeCount.toString()

        saveButton.text = this@PostActionView.getStringResource(R.string.reply)
        saveButton.iconPadding = buttonIconPadding

        // An empty like-count text drops the padding so the icon is not pushed off-centre.
        likeButton.iconPadding = if (!data.likeCountText.isNullOrBlank()) {
            buttonIconPadding
        } else {
            0
        }

        // The reaction summary button does not apply to comments.
        moreButton.visibility = View.GONE
    }

    private fun adaptPostActionsForReviewItem(
        data: PostItemData.ReviewItemData
    ) = with(binding) {
        saveButton.text = data.replyCountText
        saveButton.iconPadding = if (!data.replyCountText.isNullOrBlank()) {
            buttonIconPadding
        } else {
            0
        }

        val myReaction = data.myReaction
        // Only the add-reaction placeholder is tinted, so an icon for a chosen reaction keeps its
        // own colours.
        likeButton.iconTint = if (myReaction == null) iconTintColor else null
        likeButton.setIconResource(myReaction?.reactionIconResource ?: R.drawable.ic_add_reaction)
        likeButton.setOnClickListener {
            // A new popup is built on every tap, and it takes whatever onEmojiSelected holds at
            // that moment.
            val popup = PostReactionsPopup()
            popup.onReactionSelected = onEmojiSelected
            popup.show(it)
        }
        likeButton.text = null

        // The button is shown only when the list is non-null and has at least one entry.
        moreButton.visibility = if (!data.topUserReactions.isNullOrEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val icon: LayerDrawable? = data.topUserReactions?.let { reactions ->
            val topIconCount = when (reactions.size) {
                1 -> 1
                2 -> 2
                else -> 3
            }
            val drawables = when (topIconCount) {
                1 -> R.drawable.background_top_post_reaction_icons_1
                2 -> R.drawable.background_top_post_reaction_icons_2
                else -> R.drawable.background_top_post_reaction_icons_3
            }.let { backgroundId ->
                ContextCompat.getDrawable(context, backgroundId) as LayerDrawable
            }
            // The layer at each index is replaced by that reaction's icon, in list order.
            reactions.take(topIconCount).forEachIndexed { index, reaction ->
                drawables.setDrawable(
                    index,
                    ContextCompat.getDrawable(context, reaction.reactionIconResource)
                )
            }
            drawables
        }
        // When topUserReactions is null this clears any icon set by an earlier item.
        moreButton.icon = icon
        moreButton.text = data.reactionCount.toString()
    }


    /*
    PRIVATE
     */
    private fun setLikeState(isLiked: Boolean) {
        // A liked state shows the love icon untinted, and an unliked state shows the like icon
        // with the selector tint.
        binding.likeButton.apply {
            iconTint = if (isLiked) null else iconTintColor
            setIconResource(
                if (isLiked) {
                    R.drawable.ic_reaction_love
                } else {
                    R.drawable.ic_like
                }
            )
        }
    }

    companion object {
        /** A like tap on a comment: the icon follows the new checked state, then the listener runs. */
        @JvmStatic
        fun onLikeButtonClicked(view: PostActionView, binding: PostActionsBinding, clicked: View?) {
            // The companion can call the private setLikeState because it belongs to the same
            // class.
            view.setLikeState(binding.likeButton.isChecked)
            view.onLikeClickListener?.onClick(clicked)
        }
    }
}
