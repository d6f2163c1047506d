/*
 * Renders a direct-recommendation notification with the sender's avatar, a styled in-reply-to
 * line, the title's poster and media button, and an inline reply box. The view is its own
 * CommentInputView.Listener, so a non-blank submitted comment replaces the input with the reply
 * text and is forwarded through replyListener. The caller supplies item clicks, reply handling and
 * queue-state changes through separate setters.
 */
package co.jaltavo.app.feature.main.ui.notifications

import app.activity.Activity2 as NotificationItem
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ui.binding.CommentNotificationBinding
import app.ui.clicks.ClickDispatcher
import co.jaltavo.app.core.ui.buttons.QueueMediaButton
import co.jaltavo.app.core.ui.commentinput.CommentInputView
import co.jaltavo.app.core.ui.extensions.getStringResource
import co.jaltavo.app.core.ui.poster.PosterImage
import co.jaltavo.app.feature.main.ui.notifications.NotificationTextStyler.buildStyledText
import dates.DateFormatter

class CommentNotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CommentInputView.Listener {

    /**
     * Receives each non-blank submitted reply; while it is null, submissions only update the view.
     */
    var replyListener: ((String) -> Unit)? = null

    val binding = CommentNotificationBinding.inflate(LayoutInflater.from(context), this)

    fun setNotification(notification: NotificationItem.DirectRecommendation) = with(binding) {
        mediaButton.setSingleAction(true)

        with(notification.titleStub) {
            mediaButton.setReaction(reaction = reaction, hasManyActions = false)
            val user = notification.user
            with(commentAvatar) {
                loadImage(user.pictureUrl)
                verified = user.isVerified
                verificationType = user.verificationType
            }

            val userName = getStringResource(2132018151).format(user.handle)
            // The line is a single formatted string, and NotificationTextFormatter passes the
            // formatted handle and the title to buildStyledText as its two parts.
            inReplyToText.text = buildStyledText(
                context,
                getStringResource(2132017732).format(userName, title),
                NotificationTextFormatter(userName, title, DEFAULT_INDEX)
            )

            poster.posterViewData = PosterImage.DefaultPosterImage(posterImageUrl)
            timeText.text = DateFormatter.format(notification.timestamp)
            // The note text is used when it has non-whitespace content; a null, empty or blank
            // note falls back to the title's synopsis.
            titleText.text = with(notification.noteStub?.text) {
                if (isNullOrBlank()) {
                    synopsis
                } else {
                    notification.noteStub?.text
                }
            }

            // This is registered on every bind so that submissions from the input reach
            // onCommentSubmitted on this view.
            commentInput.listener = this@CommentNotificationView

            // A stored replied text shows the reply block and hides the input; without one, the
            // input is shown instead.
            showResponse(notification.noteStub?.repliedText)
        }

        mediaFrame.setOnClickListener(ClickDispatcher(this@CommentNotificationView, 19))
        avatar.loadImage(notification.ownerImageUrl)

        val repliedAt = notification.noteStub?.repliedAt
        // countText is written only when the note has a reply time.
        if (repliedAt != null) {
            countText.text = DateFormatter.format(repliedAt)
        }
    }

    fun setOnItemClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }

    fun setOnReplyListener(listener: ((String) -> Unit)?) {
        replyListener = listener
    }

    fun setQueueStateChangeListener(listener: ((QueueMediaButton.QueueState) -> Unit)?) {
        binding.mediaButton.setOnQueueStateChangeListener(listener)
    }

    fun showResponse(responseText: String?) = with(binding) {
        if (responseText != null) {
            inReplyToView.isVisible = true
            commentInput.isGone = true
            nameText.text = responseText
        } else {
            inReplyToView.isVisible = false
            commentInput.isVisible = true
        }
    }

    override fun onMentionStarted() = Unit
    override fun onMentionQuery(query: String?) = Unit

    override fun onCommentSubmitted(comment: String, mentions: ArrayList<String>) {
        // Blank or whitespace-only submissions change nothing and reach no listener.
        if (comment.isNotBlank()) {
            // The reply is shown locally before replyListener is invoked.
            showResponse(comment)
            replyListener?.invoke(comment)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
