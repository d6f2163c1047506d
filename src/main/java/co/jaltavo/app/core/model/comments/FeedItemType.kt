/*
 * Entry kinds a feed tells apart, one constant per kind.
 */
package co.jaltavo.app.core.model.comments

enum class FeedItemType {
    FEED_ITEM,
    SUGGESTED_FRIENDS,
    SYNC_CONTACTS,
    JOIN_DISCORD,
    SUGGESTED_TITLES,
    AWARD_CATEGORY,
    TOP_CATEGORY
}
