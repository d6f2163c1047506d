/*
 * Retrofit suspend endpoints for the title catalog. They cover single-title lookups (details,
 * attributions, similar titles, recommendations, sharing), paged lists (new releases, trending,
 * upcoming, top, spinner, search), reactions and their undo, and the latest actions batch with its
 * items, update and cancellation. Paged calls take an int limit, always sent, and a page_token
 * that is left out of the query when null. Calls typed Response<Unit> expose failure as a status
 * to check. Calls typed with a body or with Unit throw on a non-2xx reply.
 */
package co.jaltavo.app.core.data.titles;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import co.jaltavo.app.core.data.share.model.ShareBody;
import co.jaltavo.app.core.data.share.model.ShareResponse;
import co.jaltavo.app.core.data.swipewithfriends.model.TitleStackResponse;
import co.jaltavo.app.core.data.titles.model.ActionBody;
import co.jaltavo.app.core.data.titles.model.AttributionsResponse;
import co.jaltavo.app.core.data.titles.model.BatchReactionBody;
import co.jaltavo.app.core.data.titles.model.ReactionBody;
import co.jaltavo.app.core.data.titles.model.RecommendationBody;
import co.jaltavo.app.core.data.titles.model.TitleApi;
import co.jaltavo.app.core.data.titles.model.TitleRecommendationResponse;
import co.jaltavo.app.core.data.titles.model.TitlesBatchDto;
import co.jaltavo.app.core.data.titles.model.TitlesBatchInputBody;
import co.jaltavo.app.core.data.titles.model.TitlesBatchItemsResponse;
import co.jaltavo.app.core.data.titles.model.TitlesResponse;
import co.jaltavo.app.core.data.titles.model.UndoReactionResponse;
import co.jaltavo.app.core.data.titles.model.toptitle.TopTitlesDto;
import co.jaltavo.app.core.model.titles.spinner.SpinnerMode;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import retrofit2.Response;

public interface TitleCatalogApi {
    /**
     * Typed bare Unit, so any response body is discarded and a failing status surfaces only as a
     * thrown exception.
     */
    @POST("titles/actions/batches")
    Object createBatch(@Body TitlesBatchInputBody titlesBatchInputBody, Continuation<? super Unit> continuation);

    /**
     * Acts on whichever batch the server treats as latest; no batch id is sent.
     */
    @POST("titles/actions/batches/latest/cancellation")
    Object cancelLatestBatch(Continuation<? super Response<Unit>> continuation);

    @GET("titles/{titleId}/attributions")
    Object getAttributions(@Path("titleId") String titleId, Continuation<? super AttributionsResponse> continuation);

    @GET("titles/actions/batches/latest")
    Object getLatestBatch(Continuation<? super TitlesBatchDto> continuation);

    /**
     * Both query values may be null, in which case Retrofit leaves them out of the URL.
     */
    @GET("titles/actions/batches/latest/items")
    Object getLatestBatchItems(@Query("page_token") String pageToken, @Query("filter") String filter, Continuation<? super TitlesBatchItemsResponse> continuation);

    @GET("titles/new-releases")
    Object getNewReleases(@Query("limit") int limit, @Query("page_token") String pageToken, Continuation<? super TitlesResponse> continuation);

    @POST("titles/{titleId}/recommendations")
    Object getRecommendations(@Path("titleId") String titleId, @Body RecommendationBody recommendationBody, Continuation<? super TitleRecommendationResponse> continuation);

    /**
     * Reuses TitleStackResponse from the swipe-with-friends models, so the solo stack and the game
     * stack parse into one shape.
     */
    @GET("titles/solo-swipe-stack")
    Object getSoloSwipeStack(Continuation<? super TitleStackResponse> continuation);

    /**
     * Every String or Boolean filter left null is dropped from the query, while limit is a
     * primitive and always sent. spinnerMode is turned into text by Retrofit's string conversion,
     * which is toString unless a converter factory supplies one. Multi-value filters such as
     * genres arrive as one string each, so any joining happens in the caller.
     */
    @GET("titles/spinner")
    Object getSpinnerTitles(@Query("mode") SpinnerMode spinnerMode, @Query("types") String types, @Query("genres") String genres, @Query("streaming_providers") String streamingProviders, @Query("title_action") String titleAction, @Query("predefined_filters") String predefinedFilters, @Query("tab_filter") String tabFilter, @Query("coming_soon") Boolean comingSoon, @Query("limit") int limit, @Query("page_token") String pageToken, Continuation<? super TitlesResponse> continuation);

    @GET("titles/{titleId}/similar")
    Object getSimilarTitles(@Path("titleId") String titleId, @Query("limit") int limit, Continuation<? super TitlesResponse> continuation);

    @GET("titles/{titleId}")
    Object getTitle(@Path("titleId") String titleId, Continuation<? super TitleApi> continuation);

    /**
     * Shares the titles/top path with getTopTitlesFromSource. That method adds load_from and
     * declares type last, which only changes where type appears in the query string.
     */
    @GET("titles/top")
    Object getTopTitles(@Query("type") String type, @Query("limit") int limit, @Query("page_token") String pageToken, Continuation<? super TopTitlesDto> continuation);

    @GET("titles/top")
    Object getTopTitlesFromSource(@Query("load_from") String loadFrom, @Query("limit") int limit, @Query("page_token") String pageToken, @Query("type") String type, Continuation<? super TopTitlesDto> continuation);

    @GET("titles/trending")
    Object getTrendingTitles(@Query("limit") int limit, @Query("page_token") String pageToken, Continuation<? super TitlesResponse> continuation);

    @GET("titles/upcoming")
    Object getUpcomingTitles(@Query("limit") int limit, @Query("page_token") String pageToken, Continuation<? super TitlesResponse> continuation);

    /**
     * Posts a whole list of ActionBody items in one request. The list is tagged with actionSource,
     * a camelCase query name unlike the snake_case names in the other calls.
     */
    @POST("titles/actions")
    Object postTitleActions(@Query("actionSource") String actionSource, @Body List<ActionBody> actions, Continuation<? super Response<Unit>> continuation);

    /**
     * Single-title counterpart of postTitleActions: it posts one ReactionBody under the title's
     * own actions path.
     */
    @POST("titles/{titleId}/actions")
    Object postTitleAction(@Path("titleId") String titleId, @Body ReactionBody reactionBody, Continuation<? super Response<Unit>> continuation);

    /**
     * q, the filters and sort are optional and omitted when null; limit is always sent.
     */
    @GET("titles")
    Object searchTitles(@Query("q") String query, @Query("type") String type, @Query("genres") String genres, @Query("streaming_providers") String streamingProviders, @Query("sort") String sort, @Query("limit") int limit, @Query("page_token") String pageToken, Continuation<? super TitlesResponse> continuation);

    /**
     * Despite the batches path, the reply parses into TitlesResponse, the same shape as the other
     * title lists.
     */
    @GET("titles/actions/batches/_search")
    Object searchBatches(@Query("q") String query, Continuation<? super TitlesResponse> continuation);

    @POST("titles/{titleId}/share")
    Object shareTitle(@Path("titleId") String titleId, @Body ShareBody shareBody, Continuation<? super ShareResponse> continuation);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment the base URL carries, unlike the relative paths in the other calls.
     */
    @DELETE("/titles/{titleId}/actions/latest")
    Object undoLatestReaction(@Path("titleId") String titleId, Continuation<? super UndoReactionResponse> continuation);

    /**
     * Sends a BatchReactionBody by POST to the same latest path that getLatestBatch reads with
     * GET.
     */
    @POST("titles/actions/batches/latest")
    Object updateLatestBatch(@Body BatchReactionBody batchReactionBody, Continuation<? super Response<Unit>> continuation);
}
