/*
 * Models each kind of activity entry as a sealed hierarchy, so a `when` over Activity2 or over
 * either nested group is checked for exhaustiveness at compile time. The base takes timestamp as a
 * plain constructor parameter rather than a property, so every branch that needs it declares its
 * own timestamp. UserActivity groups entries centred on another user, while FeedActivity groups
 * entries about a title that may also point at a feed item. Every leaf is a data class, so
 * equality, hashing and copy cover all of its constructor fields, not only id.
 */
package app.activity

import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.users.User
import java.time.ZonedDateTime

/**
 * Only id is readable through the base type; timestamp is passed in but never stored here, so code
 * holding a plain Activity2 must narrow to a subtype before reading it.
 */
sealed class Activity2(open val id: Long, timestamp: ZonedDateTime) {

    sealed class UserActivity(
        override val id: Long,
        open val timestamp: ZonedDateTime,
        open val user: User
    ) : Activity2(id, timestamp) {

        data class NewFollowerActivity(
            override val id: Long,
            override val timestamp: ZonedDateTime,
            override val user: User
        ) : UserActivity(id, timestamp, user)

        data class NewContactActivity(
            override val id: Long,
            override val timestamp: ZonedDateTime,
            override val user: User
        ) : UserActivity(id, timestamp, user)

        /**
         * Unlike the other user activities, this one also carries the feed item and title that the
         * liked comment belongs to.
         */
        data class CommentLikedActivity(
            override val id: Long,
            override val timestamp: ZonedDateTime,
            override val user: User,
            val feedStub: FeedStub,
            val titleStub: TitleStub,
            val iQueuePoints: Int
        ) : UserActivity(id, timestamp, user)
    }

    /**
     * feedStub defaults to null, and the four subclasses that neither override nor pass it
     * (queued, watched, watching, reacted) always report null for it.
     */
    sealed class FeedActivity(
        override val id: Long,
        open val timestamp: ZonedDateTime,
        open val user: User,
        open val titleStub: TitleStub,
        open val feedStub: FeedStub? = null
    ) : Activity2(id, timestamp) {

        data class QueuedActivity(
            override val id: Long,
            override val timestamp: ZonedDateTime,
            override val user: User,
            override val titleStub: TitleStub,
            val iQueuePoints: Int
        ) : FeedActivity(id, timestamp, user, titleStub)

        data class WatchedActivity(
            override val id: Long,
            override val timestamp: ZonedDateTime,
            override val user: User,
            override val titleStub: TitleStub,
            val iQueuePoints: Int,
            val reaction: Reaction?
        ) : FeedActivity(id, timestamp, user, titleStub)

        data class WatchingActivity(
            override val id: Long,
            override val timestamp: ZonedDateTime,
            override val user: User,
            override val titleStub: TitleStub,
            val iQueuePoints: Int
        ) : FeedActivity(id, timestamp, user, titleStub)

        /**
         * Its reaction is a FeedReactionStub, whereas WatchedActivity holds a Reaction, so code
         * reading reactions from both must branch on the concrete type.
         */
        data class ReactedActivity(
            override val id: Long,
            override val timestamp: ZonedDateTime,
            override val user: User,
            override val titleStub: TitleStub,
            val iQueuePoints: Int,
            val reaction: FeedReactionStub?
        ) : FeedActivity(id, timestamp, user, titleStub)

        data class TitleLikedActivity(
            override val id: Long,
            override val timestamp: ZonedDateTime,
            override val user: User,
            override val titleStub: TitleStub,
            override val feedStub: FeedStub?
        ) : FeedActivity(id, timestamp, user, titleStub, feedStub)

        data class NewCommentActivity(
            override val id: Long,
            override val timestamp: ZonedDateTime,
            override val user: User,
            override val titleStub: TitleStub,
            override val feedStub: FeedStub?
        ) : FeedActivity(id, timestamp, user, titleStub, feedStub)

        /**
         * Narrows feedStub to non-null, so every mention entry is guaranteed to point at a feed
         * item.
         */
        data class NewMentionActivity(
            override val id: Long,
            override val timestamp: ZonedDateTime,
            override val user: User,
            override val titleStub: TitleStub,
            override val feedStub: FeedStub,
            val mentionStub: MentionStub
        ) : FeedActivity(id, timestamp, user, titleStub, feedStub)
    }

    /**
     * Carries nothing beyond id and timestamp.
     */
    data class Generic(override val id: Long, val timestamp: ZonedDateTime) : Activity2(id, timestamp)

    /**
     * user defaults to null but sits before description, so a caller leaving out user must pass
     * description by name.
     */
    data class OutNowActivity(
        override val id: Long,
        val timestamp: ZonedDateTime,
        val titleStub: TitleStub,
        val user: User? = null,
        val description: String
    ) : Activity2(id, timestamp)

    data class NewBadgeActivity(
        override val id: Long,
        val timestamp: ZonedDateTime,
        val badgeStub: BadgeStub
    ) : Activity2(id, timestamp)

    data class DirectRecommendation(
        override val id: Long,
        val timestamp: ZonedDateTime,
        val user: User,
        val titleStub: TitleStub,
        val noteStub: NoteStub? = null,
        val ownerImageUrl: String? = null
    ) : Activity2(id, timestamp)
}
