package app.feed2

import co.jaltavo.app.core.model.comments.FeedFilter
import co.jaltavo.app.core.model.comments.ForYouPage
import co.jaltavo.app.core.model.feed.UserFeedTitleActionType

/**
 * Every call returns Any, so callers must cast the results themselves.
 */
interface FeedApi {

    suspend fun fetchForYou(
        filter: ForYouPage,
        cursor: String
    ): Any

    suspend fun fetchFilteredFeed(
        filter: FeedFilter,
        limit: Int,
        cursor: String
    ): Any

    suspend fun deleteFeedItem(feedId: String): Any

    suspend fun followUser(userId: String): Any

    suspend fun unfollowUser(userId: String): Any

    suspend fun updateFeedFilter(
        filterId: String,
        enabled: Boolean,
        feedId: String,
        name: String,
        key: String,
        value: String
    ): Any

    /**
     * Several parameters share a type, so passing them by name prevents swapped flags or values.
     */
    suspend fun sendTitleAction(
        titleId: String,
        actionType: UserFeedTitleActionType,
        source: String,
        firstFlag: Boolean,
        secondFlag: Boolean,
        thirdFlag: Boolean,
        firstValue: String,
        secondValue: String,
        thirdValue: String,
        fourthValue: String,
        count: Int,
        extra: String
    ): Any

    /**
     * userId is a Long here, unlike the String ids used for following.
     */
    suspend fun fetchUserPosts(
        userId: Long,
        cursor: String
    ): Any
}
