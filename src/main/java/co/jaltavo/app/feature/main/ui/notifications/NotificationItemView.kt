package co.jaltavo.app.feature.main.ui.notifications

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.widget.ConstraintLayout
import co.jaltavo.app.core.model.notifications.MentionType
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.ui.extensions.stringResource
import co.jaltavo.app.core.ui.poster.PosterImage
import co.jaltavo.app.core.ui.postreactionpopup.PostReactionsPopup
import app.ui.binding.PostNotificationBinding
import dates.DateFormatter
import mapper.CommentPostMapper
import mapper.FeedPostMapper
import mentions.MentionHighlighter
import model.Activity

/**
 * Hosts one feed notification row. Each call to setNotification overwrites avatar, headline,
 * poster and time. Every branch also sets clComment's visibility, so rebinding with another
 * activity type does not keep the previous comment area.
 */
class NotificationItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as parent attaches the inflated views to this layout when it is constructed.
     */
    private val binding = PostNotificationBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The when is used as an expression with no else, so a new FeedActivity subtype will not
     * compile until it gets a branch here.
     */
    fun setNotification(notification: Activity.FeedActivity) = with(binding) {
        avatar.loadImage(notification.user.imageUrl)
        avatar.isVerified = notification.user.verified
        avatar.setVerificationType(notification.user.verificationType)

        val text = when (notification) {
            is Activity.FeedActivity.NewCommentActivity -> {
                postAction.setItemData(FeedPostMapper.toItemData(notification.comment))
                buildNotificationText(notification, 2132017738)
            }
            is Activity.FeedActivity.TitleLikedActivity -> {
                val post = notification.likedComment
                postAction.setItemData(CommentPostMapper.toItemData(post))
                val body = post.comment
                val isSpoiler = post.spoiler
                // The comment area stays visible for spoilers so the spoiler button can be shown
                clComment.visibility = if (!body.isNullOrEmpty() || isSpoiler) View.VISIBLE else View.GONE
                // The text is set even when a spoiler hides it, so toggling the spoiler button
                // reveals an already-filled comment.
                comment.text = MentionHighlighter.highlightMentions(context, body, null)
                comment.visibility = if (!isSpoiler) View.VISIBLE else View.GONE
                buttonSpoiler.visibility = if (isSpoiler) View.VISIBLE else View.GONE
                // Setting the listener again on each bind replaces the one from the previous
                // notification.
                buttonSpoiler.setOnClickListener {
                    toggleVisibility(comment, buttonSpoiler)
                }
                // The style callback matches parts against user and the title by equality, so
                // these must be the exact strings passed to format.
                val user = stringResource(2132018151).format(notification.likedUser.username)
                val titleStub = notification.likedTitleStub
                // LOVE has its own template; every other reaction falls back to the second one.
                val string = stringResource(if (titleStub.reaction == Reaction.LOVE) 2132017743 else 2132017741)
                    .format(user, titleStub.title)
                // If user and the title are equal strings, the first matching branch wins and the
                // part is bold, not italic.
                buildStyledText(context, string, fun Int.(part: String): SpanStyle? {
                    return when(part) {
                        user -> {
                            SpanStyle(fontWeight = FontWeight.Bold)
                        }
                        titleStub.title -> {
                            SpanStyle(fontStyle = FontStyle.Italic)
                        }
                        else -> null
                    }
                })
            }
            is Activity.FeedActivity.NewMentionActivity -> {
                postAction.setItemData(FeedPostMapper.toItemData(notification.comment))
                // This when has no else, so a new MentionType will not compile until it is mapped.
                // FEED_REPLY and UNKNOWN share one template.
                val textRes = when (notification.mention.type) {
                    MentionType.FEED_REVIEW -> 2132017736
                    MentionType.FEED_REPLY -> 2132017735
                    MentionType.UNKNOWN -> 2132017735
                }
                buildNotificationText(notification, textRes)
            }
            is Activity.FeedActivity.QueuedActivity -> {
                clComment.visibility = View.GONE
                val user = stringResource(2132018151).format(notification.queuedUser.username)
                val queuedTitle = notification.queuedTitleStub
                // The points are formatted on their own so the same string can be matched and
                // coloured in the styled text.
                val points = stringResource(2132017746).format(notification.queuedQueuePoints)
                val string = stringResource(2132017745).format(user, queuedTitle.title, points)
                buildStyledText(context, string, fun Int.(part: String): SpanStyle? {
                    return when(part) {
                        user -> {
                            SpanStyle(fontWeight = FontWeight.Bold)
                        }
                        queuedTitle.title -> {
                            SpanStyle(fontStyle = FontStyle.Italic)
                        }
                        points -> {
                            SpanStyle(
                                fontWeight = FontWeight.SemiBold,
                                color = Color(0xFF029540)
                            )
                        }
                        else -> null
                    }
                })
            }
            is Activity.FeedActivity.WatchingActivity -> {
                clComment.visibility = View.GONE
                val user = stringResource(2132018151).format(notification.watchingUser.username)
                val queuedTitle = notification.watchingTitleStub
                val points = stringResource(2132017746).format(notification.watchingQueuePoints)
                val string = stringResource(2132017749).format(user, queuedTitle.title, points)
                buildStyledText(context, string, fun Int.(part: String): SpanStyle? {
                    return when(part) {
                        user -> {
                            SpanStyle(fontWeight = FontWeight.Bold)
                        }
                        queuedTitle.title -> {
                            SpanStyle(fontStyle = FontStyle.Italic)
                        }
                        points -> {
                            SpanStyle(
                                fontWeight = FontWeight.SemiBold,
                                color = Color(0xFF029540)
                            )
                        }
                        else -> null
                    }
                })
            }
            is Activity.FeedActivity.WatchedActivity -> {
                clComment.visibility = View.GONE
                val user = stringResource(2132018151).format(notification.watchedUser.username)
                val queuedTitle = notification.watchedTitleStub
                val points = stringResource(2132017746).format(notification.watchedQueuePoints)
                // Reactions other than the four listed give an empty headline.
                val string = when (notification.reaction) {
                    Reaction.LIKE -> stringResource(2132017740).format(user, queuedTitle.title, points)
                    Reaction.LOVE -> stringResource(2132017742).format(user, queuedTitle.title, points)
                    Reaction.MEH -> stringResource(2132017744).format(user, queuedTitle.title, points)
                    Reaction.DISLIKE -> stringResource(2132017739).format(user, queuedTitle.title, points)
                    else -> ""
                }
                buildStyledText(context, string, fun Int.(part: String): SpanStyle? {
                    return when(part) {
                        user -> {
                            SpanStyle(fontWeight = FontWeight.Bold)
                        }
                        queuedTitle.title -> {
                            SpanStyle(fontStyle = FontStyle.Italic)
                        }
                        points -> {
                            SpanStyle(
                                fontWeight = FontWeight.SemiBold,
                                color = Color(0xFF029540)
                            )
                        }
                        else -> null
                    }
                })
            }
            is Activity.FeedActivity.ReactedActivity -> {
                clComment.visibility = View.GONE
                val user = stringResource(2132018151).format(notification.reactedUser.username)
                // This branch uses a different points resource from the queued, watching and
                // watched branches.
                val points = stringResource(2132017748).format(notification.reactedQueuePoints)
                // reactionStub may be null, and then a null emoji is passed to format. The emoji
                // is never styled.
                val string = stringResource(2132017747).format(user, notification.reactionStub?.emoji, points)
                buildStyledText(context, string, fun Int.(part: String): SpanStyle? {
                    return when(part) {
                        user -> {
                            SpanStyle(fontWeight = FontWeight.Bold)
                        }
                        points -> {
                            SpanStyle(
                                fontWeight = FontWeight.SemiBold,
                                color = Color(0xFF029540)
                            )
                        }
                        else -> null
                    }
                })
            }
        }

        // Each branch's last expression is the headline for that activity type.
        titleText.text = text
        poster.setPosterViewData(PosterImage.ExtraSmallPosterImage(notification.poster.posterImageUrl, notification.poster.reaction))
        timeText.text = DateFormatter.format(notification.timestamp)
    }

    /**
     * The same listener serves the whole row and the reply button, so tapping reply acts like
     * tapping the item.
     */
    fun setOnItemClickListener(listener: OnClickListener) {
        setOnClickListener(listener)
        binding.postAction.setOnReplyClickListener(listener)
    }

    fun setOnPostItemReactionsClickListener(listener: OnClickListener) =
        binding.postAction.setOnPostItemReactionsClickListener(listener)

    fun setOnEmojiReactionSelectedListener(listener: (PostReactionsPopup.Reactions) -> Unit) =
        binding.postAction.setOnEmojiSelected(listener)

    fun setOnLikeCommentChangedListener(listener: OnClickListener) =
        binding.postAction.setOnLikeClickListener(listener)

    fun setOnExtraActionsClickListener(listener: OnClickListener) =
        binding.postAction.setOnExtraActionsClickListener(listener)

    /**
     * Fills the comment area from activity.feedStub, with spoiler handling, and returns the
     * headline with only the username in bold. textRes is formatted with one argument, the
     * username.
     */
    fun buildNotificationText(
        activity: Activity.FeedActivity,
        @StringRes textRes: Int
    ): SpannableString = with(binding) {
        // A missing feedStub counts as not a spoiler, and its comment passes through as null.
        val isSpoiler = activity.feedStub?.spoiler ?: false
        // Unlike the liked-comment branch, this shows the comment area even when the comment is
        // empty.
        clComment.visibility = View.VISIBLE
        comment.visibility = if (!isSpoiler) View.VISIBLE else View.GONE
        buttonSpoiler.visibility = if (isSpoiler) View.VISIBLE else View.GONE
        buttonSpoiler.setOnClickListener {
            toggleVisibility(comment, buttonSpoiler)
        }
        comment.text = MentionHighlighter.highlightMentions(
            context,
            activity.feedStub?.comment,
            null
        )

        val userName = stringResource(2132018151).format(activity.user.username)
        val text = stringResource(textRes).format(userName)
        return buildStyledText(context, text) { part ->
            when (part) {
                userName -> SpanStyle(fontWeight = FontWeight.Bold)
                else -> null
            }
        }
    }
}
