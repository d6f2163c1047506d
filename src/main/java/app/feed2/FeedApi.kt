/*
 * Declares the suspend operations for feed data. These cover paged feed items for the For You
 * feed, filtered feeds and profiles, a user's last feed item for a title, stats for titles,
 * community comments and users, and posting a reply. Paged calls take a cursor or nextPageToken
 * and return an ItemList, and each call wraps its answer in Result2.
 */
package app.feed2

import co.jaltavo.app.core.model.comments.FeedFilter
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.comments.ForYouPage
import co.jaltavo.app.core.model.feed.FeedStats
import co.jaltavo.app.core.model.feed.UserFeedTitleActionType
import feedstats.CommunityFeedStats
import listing.ItemList
import result.Result2

/**
 * The feed repository: every call returns a Result2 of the mapped answer.
 */
interface FeedApi {

    suspend fun getForYouFeed(
        page: ForYouPage,
        cursor: String?
    ): Result2<ItemList<FeedItem>>

    /**
     * Unlike getForYouFeed, the caller sets the page size through limit.
     */
    suspend fun fetchFilteredFeed(
        filter: FeedFilter,
        limit: Int,
        nextPageToken: String?
    ): Result2<ItemList<FeedItem>>

    suspend fun getMyLastFeedForTitle(titleId: String): Result2<FeedItem>

    suspend fun titleFeedStats(titleId: String): Result2<FeedStats>

    suspend fun communityCommentsFeedStats(titleId: String): Result2<CommunityFeedStats>

    suspend fun feedStats(
        userHandle: String,
        showQueueStats: Boolean,
        titleType: String?,
        genre: String?,
        platforms: String?,
        sort: String?
    ): Result2<FeedStats>

    /**
     * The nullable filter strings match those of feedStats, while limit and nextPageToken page the
     * results.
     */
    suspend fun getProfileFeeds(
        userHandle: String,
        action: UserFeedTitleActionType?,
        includes: String?,
        excludeRemovedWatchActions: Boolean,
        hideNoPosterAndTrailer: Boolean,
        isTop: Boolean,
        type: String?,
        titleType: String?,
        genre: String?,
        platforms: String?,
        limit: Int,
        nextPageToken: String?
    ): Result2<ItemList<FeedItem>>

    /**
     * feedId is a Long here, unlike the String ids of titles.
     */
    suspend fun postReply(
        feedId: Long,
        text: String
    ): Result2<Unit>
}
