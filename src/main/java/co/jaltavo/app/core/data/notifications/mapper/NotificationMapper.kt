/*
 * Turns one server notification record into the matching Activity2 entry, or null when it cannot
 * or should not be shown. The type string picks a branch, and each branch checks the fields its
 * activity needs, logs a Timber warning and returns null if any is missing, and otherwise builds
 * the activity through the title, feed, user, badge, mention, note and reaction mappers. The
 * mapper holds no fields, so one instance can serve any number of calls. Timestamps go through
 * ZonedDateTime.parse, which throws on malformed text instead of yielding null.
 */
package co.jaltavo.app.core.data.notifications.mapper

import timber.log.Timber
import app.activity.Activity2
import app.util2.Transformer
import co.jaltavo.app.core.data.notifications.model.NotificationDto
import co.jaltavo.app.core.model.notifications.NotificationType
import co.jaltavo.app.core.model.titles.Reaction
import java.time.ZonedDateTime
import usermapping.UserMapper

class NotificationMapper : Transformer<NotificationDto, Activity2?> {

    override fun transform(input: NotificationDto): Activity2? = map(input)

    /**
     * Callers cannot tell from the null result whether fields were missing or the type is one that
     * is never shown; only the first case leaves a warning in the log.
     */
    fun map(input: NotificationDto): Activity2? {
        val type = NotificationType.fromString(input.type)
        // The when is used as the return value over an enum, so it must be exhaustive and any new
        // NotificationType constant needs a branch here before this compiles.
        return when (type) {
            NotificationType.TITLE_QUEUED -> {
                // All three fields are required; for example a record with user and title but no
                // queueScoreBenefit logs a warning and yields null. The null checks also let these
                // properties be passed on as non-null inside the branch.
                if (input.user != null && input.title != null && input.queueScoreBenefit != null) {
                    Activity2.FeedActivity.QueuedActivity(
                        id = input.id,
                        timestamp = ZonedDateTime.parse(input.timestamp),
                        user = UserMapper.toUser(input = input.user, currentUser = null),
                        titleStub = input.title.let { TitleMapper.map(input = it) },
                        iQueuePoints = input.queueScoreBenefit
                    )
                } else {
                    Timber.w("Missing user and/or title and/or queueScoreBenefit for NotificationType.TITLE_QUEUED.")
                    null
                }
            }
            NotificationType.TITLE_WATCHING -> {
                if (input.user != null && input.title != null && input.queueScoreBenefit != null) {
                    Activity2.FeedActivity.WatchingActivity(
                        id = input.id,
                        timestamp = ZonedDateTime.parse(input.timestamp),
                        user = UserMapper.toUser(input = input.user, currentUser = null),
                        titleStub = input.title.let { TitleMapper.map(input = it) },
                        iQueuePoints = input.queueScoreBenefit
                    )
                } else {
                    Timber.w("Missing user and/or title and/or queueScoreBenefit for NotificationType.TITLE_WATCHING.")
                    null
                }
            }
            NotificationType.TITLE_WATCHED -> {
                // Unlike the queued and watching cases, this also carries a reaction, taken from
                // the title's action field rather than its current user action.
                if (input.user != null && input.title != null && input.queueScoreBenefit != null) {
                    Activity2.FeedActivity.WatchedActivity(
                        id = input.id,
                        timestamp = ZonedDateTime.parse(input.timestamp),
                        user = UserMapper.toUser(input = input.user, currentUser = null),
                        titleStub = input.title.let { TitleMapper.map(input = it) },
                        iQueuePoints = input.queueScoreBenefit,
                        reaction = Reaction.fromValue(input.title.action)
                    )
                } else {
                    Timber.w("Missing user and/or title and/or queueScoreBenefit for NotificationType.TITLE_WATCHED.")
                    null
                }
            }
            NotificationType.TITLE_RECOMMENDED -> {
                // Only user and title are required; the note and the owner picture are optional
                // extras.
                if (input.user != null && input.title != null) {
                    Activity2.DirectRecommendation(
                        id = input.id,
                        timestamp = ZonedDateTime.parse(input.timestamp),
                        user = UserMapper.toUser(input = input.user, currentUser = null),
                        titleStub = input.title.let { TitleMapper.map(input = it) },
                        noteStub = input.noteStubDto?.let { NoteStubMapper.transform(input = it) },
                        ownerImageUrl = input.ownerDto?.profilePictureId?.let {
                            UserMapper.pictureUrl(pictureId = it)
                        }
                    )
                } else {
                    Timber.w("Missing user and/or title for NotificationType.TITLE_RECOMMENDED.")
                    null
                }
            }
            NotificationType.TITLE_STATE_CHANGED -> {
                // Only the title is required here; the user is optional and mapped only when
                // present.
                if (input.title != null) {
                    Activity2.OutNowActivity(
                        id = input.id,
                        timestamp = ZonedDateTime.parse(input.timestamp),
                        titleStub = input.title.let { TitleMapper.map(input = it) },
                        user = input.user?.let { UserMapper.toUser(input = it, currentUser = null) },
                        description = input.description?.replace("<p>", "")?.replace("</p>", "") ?: ""
                    )
                } else {
                    Timber.w("Missing title for NotificationType.TITLE_RELEASED.")
                    null
                }
            }
            NotificationType.COMMENT_LIKED -> {
                // Needs four fields, including the feed entry whose comment was liked; missing any
                // one of them drops the notification.
                if (
                    input.user != null &&
                    input.queueScoreBenefit != null &&
                    input.feedStubDto != null &&
                    input.title != null
                ) {
                    Activity2.UserActivity.CommentLikedActivity(
                        id = input.id,
                        timestamp = ZonedDateTime.parse(input.timestamp),
                        user = UserMapper.toUser(input = input.user, currentUser = null),
                        feedStub = FeedStubMapper.map(input = input.feedStubDto),
                        titleStub = TitleMapper.map(input = input.title),
                        iQueuePoints = input.queueScoreBenefit
                    )
                } else {
                    Timber.w("Missing user, feed, title and/or queueScoreBenefit for NotificationType.COMMENT_LIKED.")
                    null
                }
            }
            NotificationType.NEW_FEED_REACTION -> {
                if (
                    input.user != null &&
                    input.title != null &&
                    input.queueScoreBenefit != null
                ) {
                    // The reaction is not part of the required check, so an entry without
                    // feedReaction is still built with a null reaction.
                    Activity2.FeedActivity.ReactedActivity(
                        id = input.id,
                        timestamp = ZonedDateTime.parse(input.timestamp),
                        user = UserMapper.toUser(input = input.user, currentUser = null),
                        titleStub = input.title.let { TitleMapper.map(input = it) },
                        iQueuePoints = input.queueScoreBenefit,
                        reaction = input.feedReaction?.let { FeedReactionMapper.map(it) },
                    )
                } else {
                    Timber.w("Missing user and/or title and/or queueScoreBenefit and/or feedReaction for NotificationType.TITLE_REACTED.")
                    null
                }
            }
            NotificationType.LIKE_OR_LOVE_TITLE_IN_YOUR_QUEUE -> {
                // No points are required here, unlike the other feed activities about a title.
                if (input.user != null && input.title != null && input.feedStubDto != null) {
                    Activity2.FeedActivity.TitleLikedActivity(
                        id = input.id,
                        timestamp = ZonedDateTime.parse(input.timestamp),
                        user = UserMapper.toUser(input = input.user, currentUser = null),
                        titleStub = input.title.let { TitleMapper.map(input = it) },
                        feedStub = FeedStubMapper.map(input = input.feedStubDto)
                    )
                } else {
                    Timber.w("Missing user, feed and/or title for NotificationType.LIKE_OR_LOVE_TITLE_IN_YOUR_QUEUE.")
                    null
                }
            }
            NotificationType.NEW_FOLLOWER -> {
                // Only the acting user is required, and no title or feed data is read.
                if (input.user != null) {
                    Activity2.UserActivity.NewFollowerActivity(
                        id = input.id,
                        timestamp = ZonedDateTime.parse(input.timestamp),
                        user = UserMapper.toUser(input = input.user, currentUser = null)
                    )
                } else {
                    Timber.w("Missing user for NotificationType.NEW_FOLLOWER.")
                    null
                }
            }
            NotificationType.NEW_COMMENT -> {
                if (
                    input.user != null &&
                    input.title != null &&
                    input.feedStubDto != null
                ) {
                    Activity2.FeedActivity.NewCommentActivity(
                        id = input.id,
                        timestamp = ZonedDateTime.parse(input.timestamp),
                        user = UserMapper.toUser(input = input.user, currentUser = null),
                        titleStub = input.title.let { TitleMapper.map(input = it) },
                        feedStub = FeedStubMapper.map(input = input.feedStubDto)
                    )
                } else {
                    Timber.w("Missing user, feed and/or title for NotificationType.NEW_COMMENT.")
                    null
                }
            }
            NotificationType.NEW_BADGE -> {
                // Badge notifications need no user or title; the badge data alone is enough.
                if (input.badgeStubApi != null) {
                    Activity2.NewBadgeActivity(
                        id = input.id,
                        timestamp = ZonedDateTime.parse(input.timestamp),
                        badgeStub = BadgeMapper.map(input = input.badgeStubApi)
                    )
                } else {
                    Timber.w("Missing badge for NotificationType.NEW_BADGE.")
                    null
                }
            }
            // This type is mapped to NewContactActivity and needs only the user who joined.
            NotificationType.MATCHED_USER_JOINED -> {
                if (input.user != null) {
                    Activity2.UserActivity.NewContactActivity(
                        id = input.id,
                        timestamp = ZonedDateTime.parse(input.timestamp),
                        user = UserMapper.toUser(input = input.user, currentUser = null)
                    )
                } else {
                    Timber.w("Missing user for NotificationType.NEW_CONTACT.")
                    null
                }
            }
            NotificationType.USER_MENTIONED -> {
                // A mention needs the feed entry and the mention data as well as user and title,
                // because the mention type is shown alongside the comment.
                if (
                    input.user != null &&
                    input.title != null &&
                    input.feedStubDto != null &&
                    input.mentionStubApi != null
                ) {
                    Activity2.FeedActivity.NewMentionActivity(
                        id = input.id,
                        timestamp = ZonedDateTime.parse(input.timestamp),
                        user = UserMapper.toUser(input = input.user, currentUser = null),
                        titleStub = input.title.let { TitleMapper.map(input = it) },
                        feedStub = FeedStubMapper.map(input = input.feedStubDto),
                        mentionStub = MentionMapper.map(input = input.mentionStubApi)
                    )
                } else {
                    Timber.w("Missing user, feed, mention and/or title for NotificationType.NEW_MENTION.")
                    null
                }
            }
            // These types are recognised but never produce an entry, and they return null without
            // any warning, unlike the branches with missing fields.
            NotificationType.USER_RESURRECTION,
            NotificationType.USER_INACTIVITY_FRIENDS,
            NotificationType.TITLES_IMPORT_COMPLETED,
            NotificationType.ACHIEVEMENT_ACTIVITY,
            NotificationType.NEW_LIKE,
            NotificationType.NEW_TV_ACTIVITY,
            NotificationType.TV_AIRING,
            NotificationType.UNKNOWN -> {
                null
            }
        }
    }
}
