/*
 * Declares the Retrofit endpoints for the feed resource. They read feed pages, reactions and
 * stats, and they post replies, reviews, actions, shares and reports against one feed id. Retrofit
 * builds each call from the annotations, so a null @Query argument drops that parameter from the
 * URL, while a Boolean default of false is still sent. Three methods hit the same GET feed path
 * and differ only in the query set they send and the DTO the body is parsed into. Calls returning
 * Response<Unit> leave status checks to the caller; the others raise on an error status.
 */
package co.jaltavo.app.core.data.feed

import co.jaltavo.app.core.data.comments.FeedReactionsApi
import co.jaltavo.app.core.data.comments.model.FeedActionBody
import co.jaltavo.app.core.data.comments.model.FeedItemsContainerDto
import co.jaltavo.app.core.data.comments.model.FeedReactionApi
import co.jaltavo.app.core.data.comments.model.FeedReplyBody
import co.jaltavo.app.core.data.comments.model.FeedUpdateBody
import co.jaltavo.app.core.data.feed.model.IncludeFeedStatsDto
import co.jaltavo.app.core.data.feed.model.IncludesDto
import co.jaltavo.app.core.data.share.model.ShareBody
import co.jaltavo.app.core.data.share.model.ShareResponse
import co.jaltavo.app.core.model.comments.FeedFilter
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface FeedApi {

    /**
     * This is the main paged read. limit and page_token appear on every call, and a null token is
     * simply left out. latestAction has no default, so each caller must choose it. The string
     * filters (genres, stream_providers, includes and the rest) are passed through as already
     * formatted strings.
     */
    @GET("feed")
    suspend fun getFeedItems(
        @Query("title_id") titleId: String? = null,
        @Query("user_handle") userHandle: String? = null,
        @Query("replies") replies: Boolean = false,
        @Query("full_title") fullTitle: Boolean = false,
        @Query("likes_count") likesCount: Boolean = false,
        @Query("filter") filter: String? = null,
        @Query("title_action") titleAction: String? = null,
        @Query("latest_action") latestAction: Boolean,
        @Query("include_total") includeTotal: Boolean = false,
        @Query("with_review") withReview: Boolean = false,
        @Query("coming_soon") isComingSoon: Boolean = false,
        @Query("out_now") isOutNow: Boolean = false,
        @Query("include_series") isIncludeSeries: Boolean = false,
        @Query("hide_up_next") hideUpNext: Boolean = false,
        @Query("predefined") predefined: String? = null,
        @Query("user_shared") userShared: Boolean? = null,
        @Query("suggested_titles_version") suggestedTitlesVersion: Int? = null,
        @Query("hide_no_poster_and_trailer") hideNoPosterAndTrailer: Boolean = false,
        @Query("includes") includes: String? = null,
        @Query("type") type: String? = null,
        @Query("title_type") titleType: String? = null,
        @Query("genres") genres: String? = null,
        @Query("stream_providers") streamProviders: String? = null,
        @Query("predefined_filters") predefinedFilters: String? = null,
        @Query("sort") sort: String? = null,
        @Query("placeholders_version") placeholdersVersion: Int? = null,
        @Query("limit") limit: Int,
        @Query("page_token") pageToken: String?
    ): FeedItemsContainerDto

    /**
     * feedId is placed into the path and limit is always sent, while reaction_id and page_token
     * are omitted when null.
     */
    @GET("feed/{feedId}/reactions")
    suspend fun getFeedReactions(
        @Path("feedId") feedId: Long,
        @Query("reaction_id") reactionId: String?,
        @Query("limit") limit: Int,
        @Query("page_token") pageToken: String?,
    ): FeedReactionsApi

    /**
     * No body is sent, and a failed status comes back inside the Response rather than as an
     * exception.
     */
    @DELETE("feed/{feedId}/reactions")
    suspend fun deleteFeedReactions(@Path("feedId") feedId: Long): Response<Unit>

    /**
     * This uses the same GET feed path as getFeedItems, but every argument must be given, even the
     * nullable ones, and the body is read as IncludeFeedStatsDto. A null limit leaves the limit
     * parameter out entirely.
     */
    @GET("feed")
    suspend fun getFeedStats(
        @Query("limit") limit: Int?,
        @Query("user_handle") userHandle: String?,
        @Query("latest_action") latestAction: Boolean,
        @Query("include_total") includeTotal: Boolean,
        @Query("includes") includes: String?,
        @Query("title_type") titleType: String?,
        @Query("genres") genre: String?,
        @Query("stream_providers") streamProviders: String?,
        @Query("predefined_filters") predefinedFilters: String?,
        @Query("sort") sort: String?,
    ): IncludeFeedStatsDto

    @POST("feed/{feedId}/reactions")
    suspend fun addReaction(
        @Path("feedId") feedId: Long,
        @Body body: FeedReactionApi
    ): Response<Unit>

    /**
     * This is the only call here taking feedId as a String. Because it parses a ShareResponse
     * body, an error status raises instead of being returned.
     */
    @POST("feed/{feedId}/share")
    suspend fun shareFeed(
        @Path("feedId") feedId: String,
        @Body body: ShareBody,
    ): ShareResponse

    /**
     * Retrofit sends the filter array as one filter parameter per element, so two filters give
     * filter=…&filter=…. By default includes holds the STATS_WATCHED and STATS_QUEUED names in
     * lower case joined by a comma, and latest_action=true and limit=0 are sent explicitly.
     */
    @GET("feed")
    suspend fun getFeedStatsByFilter(
        @Query("title_id") titleId: String,
        @Query("likes_count") includeLikeCounts: Boolean = false,
        @Query("include_title") includeTitle: Boolean = false,
        @Query("include_series") includeSeries: Boolean = false,
        @Query("filter") filter: Array<FeedFilter>,
        @Query("latest_action") latestAction: Boolean = true,
        @Query("includes") includes: String? = arrayOf(
            IncludesDto.STATS_WATCHED,
            IncludesDto.STATS_QUEUED
        ).joinToString(",") { it.name.lowercase() },
        @Query("sort") sort: String? = null,
        @Query("limit") limit: Int = 0,
    ): IncludeFeedStatsDto

    @POST("feed/{feedId}/reply")
    suspend fun postReply(
        @Path("feedId") feedId: Long,
        @Body body: FeedReplyBody,
    ): Response<Unit>

    @PUT("feed/{feedId}/review")
    suspend fun updateReview(
        @Path("feedId") feedId: Long,
        @Body body: FeedUpdateBody,
    ): Response<Unit>

    @POST("feed/{feedId}/actions")
    suspend fun postFeedAction(
        @Path("feedId") feedId: Long,
        @Body body: FeedActionBody,
    ): Response<Unit>

    @DELETE("feed/{feedId}/review")
    suspend fun deleteReview(
        @Path("feedId") feedId: Long,
    ): Response<Unit>

    /**
     * Only the path id identifies what is reported, since no body is sent.
     */
    @POST("feed/{feedId}/report")
    suspend fun reportFeed(
        @Path("feedId") feedId: Long,
    ): Response<Unit>

    /**
     * The named companion gives extension functions a FeedApi.Companion receiver, so they can be
     * called as FeedApi.something.
     */
    companion object Companion
}
