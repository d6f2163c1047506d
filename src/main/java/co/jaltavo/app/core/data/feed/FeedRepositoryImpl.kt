package co.jaltavo.app.core.data.feed

import co.jaltavo.app.core.data.base.BaseRepository
import co.jaltavo.app.core.data.comments.joinFilterNames
import co.jaltavo.app.core.data.comments.model.FeedReplyBody
import co.jaltavo.app.core.data.comments.toFeedPage
import co.jaltavo.app.core.model.comments.FeedFilter
import co.jaltavo.app.core.model.comments.ForYouPage
import co.jaltavo.app.core.model.feed.UserFeedTitleActionType
import co.jaltavo.app.core.model.remoteconfig.Promotion
import app.feed.mapper.FeedItemMapper as CommunityFeedStatsMapper
import app.feed.mapper.FeedStatsMapper
import app.images.ImagePreloader
import mappers.FeedItemMapper
import app.feed2.FeedApi as FeedApi2
import result.Result2
import result.successValue
import result.map
import retrofit2.HttpException
import app.usecase.GameUseCase

/**
 * Builds on FeedApi by adding promotions to the For You feed and preloading posters for profile
 * feeds.
 */
class FeedRepositoryImpl(
    private val apiService: FeedApi,
    private val promotionsUseCase: GameUseCase,
    private val imageCache: ImagePreloader
) : BaseRepository(), FeedApi2 {

    override suspend fun postReply(feedId: Long, text: String) = execute {
        // Retrofit counts only 2xx codes as successful. A 404, for example, throws HttpException.
        apiService.postReply(feedId, FeedReplyBody(text)).let { if (!it.isSuccessful) throw HttpException(it) }
    }

    /**
     * Only this loader mixes in promotions. The other loaders pass addPromoToFeed = false and null
     * promotions.
     */
    override suspend fun getForYouFeed(page: ForYouPage, cursor: String?) = execute {
        // FOLLOWING asks for two filters, FOLLOWING and OWN. COMMUNITY asks only for OTHERS.
        val filters = when (page) {
            ForYouPage.FOLLOWING -> arrayOf(FeedFilter.FOLLOWING, FeedFilter.OWN)
            ForYouPage.COMMUNITY -> arrayOf(FeedFilter.OTHERS)
        }
        apiService.getFeedItems(
            filter = joinFilterNames(filters),
            latestAction = true,
            // Only the COMMUNITY page sends the suggested titles version, fixed at 3.
            suggestedTitlesVersion = if (page == ForYouPage.COMMUNITY) 3 else null,
            hideNoPosterAndTrailer = page == ForYouPage.COMMUNITY,
            placeholdersVersion = 4,
            limit = 10,
            pageToken = cursor
        )
    }.toFeedPage(addPromoToFeed = true, promotions = promotionsUseCase.promotions())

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
        // Argument names differ from query names: includes goes to predefined, type to filter,
        // isTop to user_shared and excludeRemovedWatchActions to latest_action.
        apiService.getFeedItems(
            userHandle = userHandle,
            titleAction = action?.name,
            latestAction = excludeRemovedWatchActions,
            hideNoPosterAndTrailer = hideNoPosterAndTrailer,
            predefined = includes,
            userShared = isTop,
            filter = type,
            titleType = titleType,
            genres = genre,
            streamProviders = platforms,
            limit = limit,
            pageToken = nextPageToken
        )
    }.toFeedPage(addPromoToFeed = false, promotions = null).apply {
        // Preloading runs only on success, and apply returns the same Result either way. Items
        // without a title are dropped before preloading.
        if (this is Result2.Success) {
            // Preload the posters of the titles in the loaded page
            successValue().items.mapNotNull { feedItem -> feedItem.title }.let { posters ->
                imageCache.preloadImages(posters)
            }
        }
    }

    /**
     * The filters are joined into a single comma-separated value using each FeedFilter's toString,
     * so [A, B] becomes "A,B". getFeedStatsByFilter repeats the parameter instead.
     */
    suspend fun getFeeds(filters: Array<FeedFilter>, limit: Int, nextPageToken: String?) =
        execute {
            apiService.getFeedItems(
                filter = filters.joinToString(","),
                latestAction = true,
                limit = limit,
                pageToken = nextPageToken
            )
        }.toFeedPage(addPromoToFeed = false, promotions = null)

    override suspend fun fetchFilteredFeed(
        filter: FeedFilter,
        limit: Int,
        nextPageToken: String?
    ) = getFeeds(arrayOf(filter), limit, nextPageToken)

    override suspend fun getMyLastFeedForTitle(titleId: String) = execute {
        apiService.getFeedItems(
            titleId = titleId,
            latestAction = true,
            limit = 1,
            pageToken = null
        )
    }.map {
        // Only one item is requested. first() throws NoSuchElementException when the page comes
        // back empty.
        it.feedItems.first()
    }.map {
        FeedItemMapper().transform(it)
    }

    override suspend fun titleFeedStats(titleId: String) = execute {
        // This sends no filter and limit 0, and the default includes asks for watched and queued
        // stats. communityCommentsFeedStats sends the same request and differs only in its mapper.
        apiService.getFeedStatsByFilter(titleId = titleId, filter = emptyArray())
    }.map {
        FeedStatsMapper(false, true).transform(it)
    }

    override suspend fun communityCommentsFeedStats(titleId: String) = execute {
        apiService.getFeedStatsByFilter(titleId = titleId, filter = emptyArray())
    }.map {
        CommunityFeedStatsMapper().transform(it)
    }

    override suspend fun feedStats(
        userHandle: String,
        showQueueStats: Boolean,
        titleType: String?,
        genre: String?,
        platforms: String?,
        sort: String
    ) = execute {
        apiService.getFeedStats(
            limit = null,
            userHandle = userHandle,
            latestAction = true,
            includeTotal = true,
            includes = null,
            titleType = titleType,
            genre = genre,
            streamProviders = platforms,
            predefinedFilters = null,
            sort = sort
        )
    }.map {
        // showQueueStats affects only the mapping, not the request.
        FeedStatsMapper(showQueueStats = showQueueStats).transform(it)
    }
}
