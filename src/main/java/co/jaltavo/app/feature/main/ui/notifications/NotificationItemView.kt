/*
 * Fills one notification row: the avatar, a headline built for the notification's subtype, an
 * optional comment body with spoiler hiding, the post action bar, a poster and the timestamp.
 * setNotification branches on the FeedActivity subtype. Comment and mention notifications go
 * through buildNotificationText, which also sets up the body. The other subtypes format their
 * headline inline and hide or show contentLayout themselves. Each listener setter forwards to the
 * row itself or to the postAction bar, so callers attach click handling only through these
 * methods.
 */
package co.jaltavo.app.feature.main.ui.notifications

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import co.jaltavo.app.core.model.notifications.MentionType
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.ui.extensions.getStringResource
import co.jaltavo.app.core.ui.poster.PosterImage
import co.jaltavo.app.core.ui.postreactionpopup.PostReactionsPopup
import app.ui.binding.PostNotificationBinding
import dates.DateFormatter
import app.mapping2.PostStatsMapper
import app.mapping2.PostItemMapper
import app.mentions.MentionFormatter
import app.activity.Activity2 as Activity
import co.jaltavo.app.core.ui.extensions.fadeOutAndReplace

class NotificationItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent puts the inflated layout inside this ConstraintLayout, and every
     * later binding access reaches those child views.
     */
    private val binding = PostNotificationBinding.inflate(LayoutInflater.from(context), this)

    fun setNotification(notification: Activity.FeedActivity) = with(binding) {
        avatar.loadImage(notification.user.pictureUrl)
        avatar.verified = notification.user.isVerified
        avatar.verificationType = notification.user.verificationType

        // The when is used as an expression, so its branches must cover every FeedActivity
        // subtype. Each branch yields the headline that titleText shows below.
        val text = when (notification) {
            is Activity.FeedActivity.NewCommentActivity -> {
                // With no feed stub, itemData is set to null.
                postAction.itemData = notification.feedStub?.let(PostItemMapper::transform)
                buildNotificationText(notification, 2132017738)
            }
            is Activity.FeedActivity.TitleLikedActivity -> {
                val post = notification.feedStub
                postAction.itemData = post?.let(PostStatsMapper::transform)
                val body = post?.comment
                val isSpoiler = post?.spoiler ?: false
                // The comment area stays visible for spoilers so the spoiler button can be shown
                contentLayout.visibility = if (!body.isNullOrEmpty() || isSpoiler) View.VISIBLE else View.GONE
                bodyText.text = MentionFormatter.highlightMentions(context, body, null)
                bodyText.visibility = if (!isSpoiler) View.VISIBLE else View.GONE
                actionButton.visibility = if (isSpoiler) View.VISIBLE else View.GONE
                // Tapping the spoiler button fades it out and shows the body text in its place.
                actionButton.setOnClickListener {
                    actionButton.fadeOutAndReplace(bodyText)
                }
                val user = getStringResource(2132018151).format(notification.user.handle)
                val titleStub = notification.titleStub
                val string = getStringResource(if (titleStub.reaction == Reaction.LOVE) 2132017743 else 2132017741)
                    .format(user, titleStub.title)
                // The formatted user and title are passed as parts, the same pieces that were
                // inserted into the string.
                notificationText(context, string) { parts = arrayOf(user, titleStub.title); this }
            }
            is Activity.FeedActivity.NewMentionActivity -> {
                postAction.itemData = notification.feedStub?.let(PostItemMapper::transform)
                // FEED_REPLY and UNKNOWN use the same text resource.
                val textRes = when (notification.mentionStub.type) {
                    MentionType.FEED_REVIEW -> 2132017736
                    MentionType.FEED_REPLY -> 2132017735
                    MentionType.UNKNOWN -> 2132017735
                }
                buildNotificationText(notification, textRes)
            }
            is Activity.FeedActivity.QueuedActivity -> {
                // Queued, watching and watched notifications carry no comment body, so the content
                // area is hidden. The points value is formatted through its own resource before it
                // goes into the headline.
                contentLayout.visibility = View.GONE
                val user = getStringResource(2132018151).format(notification.user.handle)
                val queuedTitle = notification.titleStub
                val points = getStringResource(2132017746).format(notification.iQueuePoints)
                val string = getStringResource(2132017745).format(user, queuedTitle.title, points)
                notificationText(context, string) { parts = arrayOf(user, queuedTitle.title, points); this }
            }
            is Activity.FeedActivity.WatchingActivity -> {
                contentLayout.visibility = View.GONE
                val user = getStringResource(2132018151).format(notification.user.handle)
                val queuedTitle = notification.titleStub
                val points = getStringResource(2132017746).format(notification.iQueuePoints)
                val string = getStringResource(2132017749).format(user, queuedTitle.title, points)
                notificationText(context, string) { parts = arrayOf(user, queuedTitle.title, points); this }
            }
            is Activity.FeedActivity.WatchedActivity -> {
                contentLayout.visibility = View.GONE
                val user = getStringResource(2132018151).format(notification.user.handle)
                val queuedTitle = notification.titleStub
                val points = getStringResource(2132017746).format(notification.iQueuePoints)
                // Any reaction other than the four listed gives an empty string, which is still
                // handed to notificationText along with the three parts.
                val string = when (notification.reaction) {
                    Reaction.LIKE -> getStringResource(2132017740).format(user, queuedTitle.title, points)
                    Reaction.LOVE -> getStringResource(2132017742).format(user, queuedTitle.title, points)
                    Reaction.MEH -> getStringResource(2132017744).format(user, queuedTitle.title, points)
                    Reaction.DISLIKE -> getStringResource(2132017739).format(user, queuedTitle.title, points)
                    else -> ""
                }
                notificationText(context, string) { parts = arrayOf(user, queuedTitle.title, points); this }
            }
            is Activity.FeedActivity.ReactedActivity -> {
                contentLayout.visibility = View.GONE
                val user = getStringResource(2132018151).format(notification.user.handle)
                val points = getStringResource(2132017748).format(notification.iQueuePoints)
                // If reaction is null, a null emoji is passed to format. The emoji is also left
                // out of parts, so only the user and points are passed.
                val string = getStringResource(2132017747).format(user, notification.reaction?.emoji, points)
                notificationText(context, string) { parts = arrayOf(user, points); this }
            }
        }

        // The headline, poster and timestamp are set the same way for every subtype once the
        // branch has run.
        titleText.text = text
        poster.posterViewData = PosterImage.ExtraSmallPosterImage(notification.titleStub.posterImageUrl, notification.titleStub.reaction)
        timeText.text = DateFormatter.format(notification.timestamp)
    }

    fun setOnItemClickListener(listener: OnClickListener?) {
        // The same listener handles taps on the whole row and on the reply button in the post
        // action bar.
        setOnClickListener(listener)
        binding.postAction.setOnReplyClickListener(listener)
    }

    /**
     * The reaction, emoji, like and extra-action listeners are stored only on postAction, not on
     * the row.
     */
    fun setOnPostItemReactionsClickListener(listener: OnClickListener?) =
        binding.postAction.setOnPostItemReactionsClickListener(listener)

    fun setOnEmojiReactionSelectedListener(listener: ((PostReactionsPopup.Reactions) -> Unit)?) =
        binding.postAction.run { onEmojiSelected = listener }

    fun setOnLikeCommentChangedListener(listener: OnClickListener?) =
        binding.postAction.run { onLikeClickListener = listener }

    fun setOnExtraActionsClickListener(listener: OnClickListener?) =
        binding.postAction.setOnExtraActionsClickListener(listener)

    /**
     * Shows the content area, sets up the spoiler button and body the same way as the liked-title
     * branch, and returns a headline filled with the user's handle only. The textRes string must
     * therefore take a single argument, for example one of the mention resources chosen above.
     */
    fun buildNotificationText(
        activity: Activity.FeedActivity,
        @StringRes textRes: Int
    ): SpannableString = with(binding) {
        // A missing feed stub counts as not a spoiler, so the body stays visible, with a null
        // comment passed to highlightMentions.
        val isSpoiler = activity.feedStub?.spoiler ?: false
        contentLayout.visibility = View.VISIBLE
        bodyText.visibility = if (!isSpoiler) View.VISIBLE else View.GONE
        actionButton.visibility = if (isSpoiler) View.VISIBLE else View.GONE
        actionButton.setOnClickListener {
            actionButton.fadeOutAndReplace(bodyText)
        }
        bodyText.text = MentionFormatter.highlightMentions(
            context,
            activity.feedStub?.comment,
            null
        )

        val userName = getStringResource(2132018151).format(activity.user.handle)
        val text = getStringResource(textRes).format(userName)
        return notificationText(context, text) { parts = arrayOf(userName); this }
    }
}
