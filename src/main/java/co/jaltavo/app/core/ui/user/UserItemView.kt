/*
 * Renders one user row: picture with verification marks, name, formatted handle, an optional
 * pinned badge from title2, and follow and dismiss buttons. Callers assign user and the two flags,
 * then call bind, which reads all of them; calling bind before user is set throws. The click
 * setters wrap listeners so callbacks receive this row rather than the inner button, except the
 * dismiss setter.
 */
package co.jaltavo.app.core.ui.user

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.R
import co.jaltavo.app.core.ui.buttons.QueueFollowButton
import co.jaltavo.app.core.ui.extensions.getStringResource
import co.jaltavo.app.core.ui.extensions.loadUrlImage
import app.ui.binding2.UserItemBinding

class UserItemView : ConstraintLayout {

    val binding = UserItemBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Must be assigned before bind, since bind and the badge setup read it directly.
     */
    lateinit var user: User
    var showFollowButton: Boolean = false
    /**
     * When true, bind shows the follow button whatever the user and flags are, and leaves its
     * followState unchanged.
     */
    var ignoreFollowStatus: Boolean = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Resolves the theme's selectableItemBackground to a drawable resource so the whole row
        // gets the theme's touch feedback.
        val value = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
        setBackgroundResource(value.resourceId)
        // Every constructor sets this; UserItemViewModel may turn it off before bind().
        showFollowButton = true
    }

    fun bind() {
        with(binding) {
            userImage.loadImage(user.pictureUrl)
            userImage.verified = user.isVerified
            userImage.verificationType = user.verificationType
            nameText.text = user.displayName
            subtitleText.text = String.format(
                getStringResource(R.string.handle),
                user.handle
            )
            setupPinnedBadge(avatarImage)
            if (ignoreFollowStatus) {
                followButton.isVisible = true
            } else {
                // Hidden for the current user, when showFollowButton is false, or when the user is
                // blocking; any other non-blocking user with default flags shows it.
                followButton.isVisible = !(user.isCurrentUser || !showFollowButton || user.blocking)
                // NONE, SELECTED and FOLLOWER all fall through to FOLLOW.
                followButton.followState = when (user.status) {
                    User.Status.FOLLOWING -> QueueFollowButton.FollowState.FOLLOWING
                    User.Status.BLOCKED -> QueueFollowButton.FollowState.UNBLOCK
                    User.Status.FOLLOW_BACK -> QueueFollowButton.FollowState.FOLLOW_BACK
                    else -> QueueFollowButton.FollowState.FOLLOW
                }
            }
        }
    }

    /**
     * Both branches set visibility, so rebinding with a user who has no title2 hides a badge shown
     * for an earlier user.
     */
    private fun setupPinnedBadge(pinnedImageView: ImageView) {
        user.title2?.let {
            pinnedImageView.isVisible = true
            pinnedImageView.loadUrlImage(it)
        } ?: run {
            pinnedImageView.isVisible = false
        }
    }

    fun setOnStatusClick(onClickListener: View.OnClickListener?) {
        binding.followButton.setOnClickListener {
            onClickListener?.onClick(this)
        }
    }

    fun setOnUserClick(onClickListener: View.OnClickListener?) {
        binding.root.setOnClickListener {
            onClickListener?.onClick(this)
        }
    }

    fun setEnableStatusButton(enable: Boolean) {
        binding.followButton.isEnabled = enable
    }

    /**
     * A later bind recomputes follow button visibility and overrides this.
     */
    fun setStatusButtonVisibility(visible: Boolean) {
        binding.followButton.isVisible = visible
    }

    fun setOnRemoveClick(onRemoveClickListener: View.OnClickListener?) {
        // Passed through directly, so the callback gets the dismiss button itself, not this row.
        binding.dismissButton.setOnClickListener(onRemoveClickListener)
    }

    fun setRemoveButtonVisible(visible: Boolean) {
        binding.dismissButton.isVisible = visible
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
