/*
 * Kinds of in-app notification, from title activity and comments to followers, badges, imports and
 * airings, with UNKNOWN for anything unrecognized.
 */
package co.jaltavo.app.core.model.notifications

enum class NotificationType {
    TITLE_QUEUED,
    TITLE_WATCHING,
    TITLE_WATCHED,
    TITLE_RECOMMENDED,
    TITLE_STATE_CHANGED,
    COMMENT_LIKED,
    NEW_FEED_REACTION,
    LIKE_OR_LOVE_TITLE_IN_YOUR_QUEUE,
    NEW_FOLLOWER,
    NEW_COMMENT,
    NEW_BADGE,
    MATCHED_USER_JOINED,
    USER_MENTIONED,
    USER_RESURRECTION,
    USER_INACTIVITY_FRIENDS,
    TITLES_IMPORT_COMPLETED,
    ACHIEVEMENT_ACTIVITY,
    NEW_LIKE,
    NEW_TV_ACTIVITY,
    TV_AIRING,
    UNKNOWN;

    companion object {
        /**
         * The name is matched ignoring case, so "new_follower" gives NEW_FOLLOWER; an unlisted
         * name yields UNKNOWN instead of throwing as valueOf would.
         */
        fun fromString(value: String): NotificationType =
            entries.find { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
