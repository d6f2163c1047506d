/*
 * Swipe-with-friends notification event kinds, with UNKNOWN as the catch-all.
 */
package co.jaltavo.app.core.model.notifications

enum class NotificationEventType {
    SWIPE_WITH_FRIENDS_TITLE_MATCH,
    SWIPE_WITH_FRIENDS_GAME_FINISHED,
    SWIPE_WITH_FRIENDS_GAME_INVITE,
    UNKNOWN;

    companion object {
        /**
         * The name is matched ignoring case, so "swipe_with_friends_game_invite" gives
         * SWIPE_WITH_FRIENDS_GAME_INVITE, and no match gives UNKNOWN.
         */
        fun fromString(value: String): NotificationEventType =
            entries.find { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
