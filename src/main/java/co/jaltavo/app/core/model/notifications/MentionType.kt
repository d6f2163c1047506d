/*
 * Where a user was mentioned: a feed review, a reply, or unknown.
 */
package co.jaltavo.app.core.model.notifications

enum class MentionType {
    FEED_REVIEW,
    FEED_REPLY,
    UNKNOWN
}
