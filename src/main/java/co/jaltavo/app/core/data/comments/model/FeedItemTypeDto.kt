/*
 * Serializable kinds of feed entry. kotlinx serialization uses the constant names by default, and
 * value returns that same name.
 */
package co.jaltavo.app.core.data.comments.model

import kotlinx.serialization.Serializable

@Serializable
enum class FeedItemTypeDto {
    FEED_ITEM,
    SUGGESTED_FRIENDS,
    SYNC_CONTACTS,
    JOIN_DISCORD,
    SUGGESTED_TITLES,
    AWARD_CATEGORY,
    TOP_CATEGORY;

    val value: String get() = name
}
