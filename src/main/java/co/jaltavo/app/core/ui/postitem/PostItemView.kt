/*
 * Shows one post, either a comment or a review, in a ConstraintLayout that inflates its own
 * binding. Callers register listeners and flags with the setters, store data with setItemData, and
 * then call bindItemData, which reads that data and the stored showLine flag to fill the child
 * views. Setters that only store a value take effect at the next bind. Comments get a toggle like
 * button whose taps update the icon and then notify likeCommentChangedListener. Reviews get a
 * reaction popup whose pick reaches emojiReactionListener together with the bound item's feedItem.
 */
package co.jaltavo.app.core.ui.postitem

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.ui.extensions.getStringResource
import co.jaltavo.app.core.ui.extensions.loadUrlImage
import co.jaltavo.app.core.ui.postreactionpopup.PostReactionsPopup
import com.google.android.material.color.MaterialColors
import app.ui.binding2.PostItemBinding
import app.mentions.MentionFormatter

class PostItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    internal val binding: PostItemBinding =
        PostItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Must be set through setItemData before bindItemData, showEmojiReactions or
     * onReactionSelected runs; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var itemData: PostItemData2

    /**
     * 4dp converted to pixels and truncated: at density 2.75 this is 11, at 1.5 it is 6. It is
     * computed on first use.
     */
    private val buttonIconPadding: Int by lazy { (4 * resources.displayMetrics.density).toInt() }

    /**
     * Taken from the theme's colorControlNormal, falling back to dark gray when the theme does not
     * resolve it; used on icons that have no own-colored state.
     */
    internal val defaultIconTint = ColorStateList.valueOf(
        MaterialColors.getColor(context, androidx.appcompat.R.attr.colorControlNormal, Color.DKGRAY)
    )

    /**
     * Read only inside bindItemData, so changing it needs another bind before the divider shows or
     * hides.
     */
    private var showLine: Boolean = false

    /**
     * Called after the like icon has been updated, so the listener sees the button already in its
     * new checked state.
     */
    private var likeCommentChangedListener: OnClickListener? = null

    internal var emojiReactionListener: ((PostReactionsPopup.Reactions, FeedItem) -> Unit)? = null

    var mentionSpanListener: ((String) -> Unit)? = null

    init {
        // Wired once here rather than in bindItemData, so rebinding keeps the same reveal handler;
        // bindItemData only decides whether this button is visible.
        val spoilerButton = binding.fifthButton

        // Reveals the text hidden behind the spoiler button
        spoilerButton.setOnClickListener {
            binding.fifthButton.isVisible = false
            binding.bodyText.isVisible = true
        }

        requestLayout()
    }

    /**
     * Runs as the like button's click listener. Because bindItemData enables toggle-on-click,
     * isChecked already holds the flipped state here, and the icon follows it before the listener
     * is told.
     */
    private fun onLikeButtonClick(view: View) {
        setLikeState(binding.thirdButton.isChecked)
        likeCommentChangedListener?.onClick(view)
    }

    /**
     * A checked button drops the tint so its icon keeps its own colors, while an unchecked one
     * uses the theme tint; each state uses a different icon resource.
     */
    private fun setLikeState(isChecked: Boolean) {
        val likeButton = binding.thirdButton

        likeButton.setIconTint(if (isChecked) null else defaultIconTint)
        likeButton.setIconResource(
            if (isChecked)
                2131231359
            else
                2131231358
        )
    }

    /**
     * The params are edited and then assigned back, since the assignment is what makes the divider
     * lay out again with the new margin.
     */
    private fun setLineTopMargin(topMargin: Int) {
        val layoutParams = binding.divider.layoutParams as LayoutParams
        layoutParams.topMargin = topMargin

        binding.divider.layoutParams = layoutParams
    }

    /**
     * Builds fresh params instead of editing the current ones, so the content gets only full
     * width, wrapped height and the given left and right margins, with zero top and bottom
     * margins.
     */
    fun setHorizontalMargin(horizontalMargin: Int) {
        val layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(horizontalMargin, 0,horizontalMargin, 0)

        binding.contentLayout.layoutParams = layoutParams
    }

    /**
     * Only stores the data; nothing on screen changes until bindItemData runs.
     */
    fun setItemData(itemData: PostItemData2) {
        this.itemData = itemData
    }

    fun setMaxLinesForComment(setTwoLines: Boolean) {
        binding.bodyText.collapsedMaxLines = if (setTwoLines) 2 else 4
    }

    fun setOnEmojiReactionSelectedListener(listener: ((PostReactionsPopup.Reactions, FeedItem) -> Unit)?) {
        this.emojiReactionListener = listener
    }

    fun setOnExtraActionsClickListener(listener: OnClickListener?) {
        binding.secondButton.setOnClickListener(listener)
    }

    fun setOnLikeCommentChangedListener(listener: OnClickListener?) {
        this.likeCommentChangedListener = listener
    }

    fun setOnPostItemReactionsClickListener(listener: OnClickListener?) {
        binding.fourthButton.setOnClickListener(listener)
    }

    fun setOnReplyClickListener(listener: OnClickListener?) {
        binding.firstButton.setOnClickListener(listener)
    }

    fun setOnThanksToClickListener(listener: OnClickListener?) {
        binding.sixthButton.setOnClickListener(listener)
    }

    /**
     * The avatar and the user name text share one listener.
     */
    fun setOnUserClickListener(listener: OnClickListener?) {
        val avatar = binding.userAvatar

        avatar.setOnClickListener(listener)
        binding.countText.setOnClickListener(listener)
    }

    fun setOnViewClickListener(listener: OnClickListener?) {
        binding.contentLayout.setOnClickListener(listener)
        // The body text gets its own wrapper lambda, so it always has a click listener and stays
        // clickable even when listener is null; its taps go to the same listener as the content.
        binding.bodyText.setOnClickListener { listener?.onClick(it) }
    }

    fun setShowLine(value: Boolean) {
        this.showLine = value
    }

    fun bindItemData() {
        val backgroundId = itemData.backgroundDrawableId

        val nameText = binding.nameText
        val timeText = binding.timeText
        val handleText = binding.handleText
        val avatarView = binding.userAvatar
        val userNameText = binding.countText
        val bodyText = binding.bodyText
        val firstButton = binding.firstButton
        val secondButton = binding.secondButton
        val fourthButton = binding.fourthButton
        val thirdButton = binding.thirdButton
        val sixthButton = binding.sixthButton
        val fifthButton = binding.fifthButton
        val pinnedBadgeImageView = binding.avatarImage
        val dividerView = binding.divider
        val contentLayout = binding.contentLayout

        // A non-null background id moves the divider down by a dimension resource. Without one,
        // the margin is 0, and resource 0 clears any background left from an earlier bind.
        if (backgroundId != null) {
            setLineTopMargin(resources.getDimensionPixelSize(2131166180))

            contentLayout.setBackgroundResource(backgroundId)
        } else {
            setLineTopMargin(0)

            contentLayout.setBackgroundResource(0)
        }

        dividerView.isVisible = showLine

        bodyText.apply {
            // LinkMovementMethod lets clickable spans set in the body text respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
            linksClickable = true
        }

        // The branch is chosen by the runtime type of the stored data, and each branch fills the
        // same shared views in its own way.
        when (val data = itemData) {
            is PostItemData2.CommentItemData -> {
                val commentData = data

                userNameText.text = commentData.userName
                avatarView.loadImage(commentData.userImageUrl)
                avatarView.verified = commentData.isUserVerified == true
                avatarView.verificationType = commentData.verificationType

                val pinnedBadgeUrl = commentData.pinnedBadgeUrl
                // The pinned badge is shown only when its url is non-null.
                if (pinnedBadgeUrl == null) {
                    pinnedBadgeImageView.isVisible = false
                } else {
                    pinnedBadgeImageView.isVisible = true
                    pinnedBadgeImageView.loadUrlImage(pinnedBadgeUrl)
                }

                // One specific label resource is shown as empty text; any other id is resolved to
                // its string.
                handleText.text = if (commentData.reactionLabel == 2132017814) {
                    ""
                } else {
                    getStringResource(commentData.reactionLabel)
                }

                // Here the title is inserted into a format string resource, while the review
                // branch shows it as is.
                timeText.text = String.format(getStringResource(2132018151), commentData.title)

                nameText.text = commentData.postDate

                val commentBody = commentData.commentText
                bodyText.text = MentionFormatter.highlightMentions(context, commentBody, mentionSpanListener)
                // The body shows only when it has non-blank text and is not a spoiler. For a
                // spoiler the fifth button stands in until its tap, wired in init, reveals the
                // body.
                bodyText.isVisible = commentBody.isNullOrBlank().not() && commentData.showAsSpoiler.not()

                fifthButton.isVisible = commentData.showAsSpoiler

                firstButton.text = getStringResource(2132017815)

                // This is to create some space between the icon and text
                firstButton.iconPadding = buttonIconPadding

                // The checked state is set before setLikeState so that the icon and the state
                // agree.
                thirdButton.isChecked = commentData.myLike

                // With toggling on, each tap flips the state before onLikeButtonClick reads it.
                thirdButton.isToggleCheckedStateOnClick = true
                setLikeState(commentData.myLike)

                val likeText = commentData.userLikeCountText
                // A count that parses to zero shows no text: "0" or "00" give null, "12" stays
                // "12", and non-numeric text is kept.
                thirdButton.text = if (likeText.toIntOrNull() == 0) null else likeText
                thirdButton.setOnClickListener { onLikeButtonClick(it) }
                // Padding is added only when a non-blank count other than "0" follows the icon.
                thirdButton.iconPadding = if (likeText.isNotBlank() && likeText != "0") buttonIconPadding else 0

                // Comments have no reaction summary, so the fourth button is hidden.
                fourthButton.isVisible = false
                sixthButton.isVisible = commentData.showThanksToButton
            }
            is PostItemData2.ReviewItemData -> {
                val reviewData = data

                userNameText.text = reviewData.userName
                avatarView.loadImage(reviewData.userImageUrl)
                avatarView.verified = reviewData.isUserVerified == true
                avatarView.verificationType = reviewData.verificationType

                val pinnedBadgeImageUrl = reviewData.pinnedBadgeUrl
                if (pinnedBadgeImageUrl == null) {
                    pinnedBadgeImageView.isVisible = false
                } else {
                    pinnedBadgeImageView.isVisible = true
                    pinnedBadgeImageView.loadUrlImage(pinnedBadgeImageUrl)
                }

                // Here the label is set directly as a resource id, with no empty-text case.
                handleText.setText(reviewData.reactionLabel)
                timeText.text = reviewData.title
                nameText.text = reviewData.postDate

                val reviewText = reviewData.commentText
                bodyText.text = MentionFormatter.highlightMentions(context, reviewText, mentionSpanListener)
                bodyText.isVisible = reviewText.isNullOrBlank().not() && reviewData.showAsSpoiler.not()

                fifthButton.isVisible = reviewData.showAsSpoiler

                val replyCount = reviewData.replyCountText
                firstButton.text = replyCount
                // Null or blank reply text leaves the icon without a gap.
                firstButton.iconPadding = if (replyCount.isNullOrBlank()) 0 else buttonIconPadding

                // When a reaction is picked, the tint is removed so that reaction's icon keeps its
                // colors, and it replaces the default icon.
                thirdButton.iconTint = if (reviewData.myReaction != null) null else defaultIconTint
                thirdButton.setIconResource(reviewData.myReaction?.reactionIconResource ?: 2131231385)
                // For reviews this button opens the reaction popup instead of toggling a like.
                thirdButton.setOnClickListener { showEmojiReactions() }

                // Cleared so that no like count from an earlier comment bind stays on the button.
                thirdButton.text = null

                // the fourth icon should be here if there is reactions
                val topReactions = reviewData.topUserReactions

                // With no top reactions the button is hidden, though the drawable below is still
                // built for it.
                fourthButton.isVisible = topReactions.isNotEmpty()

                // The layered drawable is chosen by reaction count: 1 and 2 each have their own
                // resource, while 0 and 3 or more share the last one. For example, two reactions
                // pick the second resource, and the loop fills layers 0 and 1.
                val reactionIconRes = when (topReactions.size) {
                    1 -> 2131231429
                    2 -> 2131231431
                    else -> 2131231430
                }

                val layerDrawable = ContextCompat.getDrawable(context, reactionIconRes) as LayerDrawable

                // Each reaction icon replaces the layer at its index, so the chosen drawable must
                // have at least as many layers as there are reactions.
                for ((i, reaction) in topReactions.withIndex()) {
                    val drawable = ContextCompat.getDrawable(context, reaction.reactionIconResource)
                    layerDrawable.setDrawable(i, drawable)
                }

                fourthButton.setIcon(layerDrawable)
                fourthButton.text = reviewData.userReactionsCountText

                sixthButton.isVisible = reviewData.showThanksToButton
            }
        }

        // The badge image gets the same drawable on every bind, for both data types.
        binding.badgeImage.setImageDrawable(ContextCompat.getDrawable(binding.root.context, 2131231488))

        // These tints are reset after either branch on every bind.
        fifthButton.iconTint = defaultIconTint
        firstButton.iconTint = defaultIconTint

        // This depends on commentText being null, not blank, so blank text hides the body but
        // still shows this button.
        secondButton.isVisible = itemData.commentText != null

        requestLayout()
    }

    /**
     * The popup is anchored to the third button and gets a null callback when no emoji listener is
     * set. The callback reads itemData only when a reaction is picked, so a rebind in between
     * reports the newly bound item's feedItem.
     */
    private fun showEmojiReactions() {
        PostReactionsPopup(
            context = context,
            anchorView = binding.thirdButton,
            onReactionSelected = emojiReactionListener?.let { listener -> { reaction -> listener(reaction, itemData.feedItem) } }
        ).show()
    }

    /** Reports a reaction picked for this post to the emoji reaction listener. */
    fun onReactionSelected(reaction: PostReactionsPopup.Reactions) {
        // Does nothing when no listener is set; like the popup callback, it pairs the reaction
        // with the item bound at call time.
        emojiReactionListener?.invoke(reaction, itemData.feedItem)
    }

    /**
     * Static entry point that keeps the instance handler's order: icon update first, then the
     * stored listener. The binding passed should be the view's own, since its third button's state
     * sets the icon on view.
     */
    companion object {
        /** A like tap on [view], whose own binding is [binding]. */
        @JvmStatic
        fun onLikeButtonClick(view: PostItemView, binding: PostItemBinding, clicked: View?) {
            view.setLikeState(binding.thirdButton.isChecked)
            view.likeCommentChangedListener?.onClick(clicked)
        }
    }
}
