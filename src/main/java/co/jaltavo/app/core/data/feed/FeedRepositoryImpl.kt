/*
 * Implements the aliased FeedApi2 contract on top of BaseRepository. Most calls are forwarded to a
 * matching helper function, some wrapped in execute. The three constructor dependencies are stored
 * as internal properties, so they are readable anywhere in the same module, and the class keeps no
 * other state.
 */
package co.jaltavo.app.core.data.feed

import co.jaltavo.app.core.data.base.BaseRepository
import co.jaltavo.app.core.data.comments.toFeedPage
import co.jaltavo.app.core.model.comments.FeedFilter
import co.jaltavo.app.core.model.comments.ForYouPage
import co.jaltavo.app.core.model.feed.UserFeedTitleActionType
import app.images.ImagePreloader
import app.feed2.FeedApi as FeedApi2
import app.usecase.GameUseCase

class FeedRepositoryImpl(
    internal val apiService: FeedApi,
    internal val promotionsUseCase: GameUseCase,
    internal val imageCache: ImagePreloader
) : BaseRepository(), FeedApi2 {

    override suspend fun postReply(feedId: Long, text: String) = execute { postReplyRequest(feedId, text) }

    override suspend fun getForYouFeed(page: ForYouPage, cursor: String?) = getForYouFeedBody(page, cursor)

    /**
     * The result of execute becomes a feed page with promotions turned off, then also passes that
     * page to preloadProfileFeeds and returns it unchanged. If conversion throws, no preloading
     * happens.
     */
    override suspend fun getProfileFeeds(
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
    ) = execute {
        getProfileFeedsRequest(
            userHandle, action, includes, excludeRemovedWatchActions, hideNoPosterAndTrailer, isTop,
            type, titleType, genre, platforms, limit, nextPageToken
        )
    }.toFeedPage(addPromoToFeed = false, promotions = null).also { preloadProfileFeeds(it) }

    /**
     * The filters are joined into a single comma-separated value of their names, so [A, B] becomes
     * "A,B". getFeedStatsByFilter repeats the parameter instead.
     */
    suspend fun getFeeds(filters: Array<FeedFilter>, limit: Int, nextPageToken: String?) =
        getFeedsBody(filters, limit, nextPageToken)

    /**
     * The single filter is wrapped in a one-element array, so it follows exactly the same path as
     * a multi-filter getFeeds call.
     */
    override suspend fun fetchFilteredFeed(
        filter: FeedFilter,
        limit: Int,
        nextPageToken: String?
    ) = getFeeds(arrayOf(filter), limit, nextPageToken)

    override suspend fun getMyLastFeedForTitle(titleId: String) = getMyLastFeedForTitleBody(titleId)

    override suspend fun titleFeedStats(titleId: String) = titleFeedStatsBody(titleId)

    override suspend fun communityCommentsFeedStats(titleId: String) = communityCommentsFeedStatsBody(titleId)

    /**
     * All six arguments are forwarded in order to feedStatsBody, with the nullable filters passed
     * through untouched.
     */
    override suspend fun feedStats(
        userHandle: String,
        showQueueStats: Boolean,
        titleType: String?,
        genre: String?,
        platforms: String?,
        sort: String?
    ) = feedStatsBody(userHandle, showQueueStats, titleType, genre, platforms, sort)
}
