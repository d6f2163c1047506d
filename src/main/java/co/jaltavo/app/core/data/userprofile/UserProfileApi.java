/*
 * Retrofit suspend endpoints for user profiles. They cover reading the me profile or another
 * handle's, searching and recommending users, creating and patching a profile, deleting the me
 * profile, blocking, reporting, sharing, contact sync and event posting. Handle-based calls put
 * the handle in the path, while the literal me segment targets the caller's own profile. Several
 * paths start with a slash, which makes Retrofit resolve them from the host root instead of under
 * the base URL's path.
 */
package co.jaltavo.app.core.data.userprofile;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import co.jaltavo.app.core.data.share.model.ShareBody;
import co.jaltavo.app.core.data.share.model.ShareResponse;
import co.jaltavo.app.core.data.userprofile.model.ProfilePhotoRandomizerResponse;
import co.jaltavo.app.core.data.userprofile.model.SuggestedFriendsDto;
import co.jaltavo.app.core.data.userprofile.model.SyncContactsBody;
import co.jaltavo.app.core.data.userprofile.model.SyncContactsResponse;
import co.jaltavo.app.core.data.userprofile.model.UserActionBody;
import co.jaltavo.app.core.data.userprofile.model.UserEventDto;
import co.jaltavo.app.core.data.userprofile.model.UserProfileBody;
import co.jaltavo.app.core.data.userprofile.model.UserReportBody;
import co.jaltavo.app.core.data.users.model.UserDto;
import co.jaltavo.app.core.data.users.model.UsersResponse;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import retrofit2.Response;

public interface UserProfileApi {
    /**
     * Leading slash, so the path resolves from the host root. postUserAction, reportUser, both
     * share calls and unblockUser do the same.
     */
    @POST("/user-profiles/{handle}/blocked")
    Object blockUser(@Path("handle") String handle, Continuation<? super Response<Unit>> continuation);

    @POST("/user-profiles/{handle}/actions")
    Object postUserAction(@Path("handle") String handle, @Body UserActionBody userActionBody, Continuation<? super Response<Unit>> continuation);

    /**
     * A POST with no body; the platform is fixed in the path.
     */
    @POST("user-profiles/me/social-platforms/discord/connection")
    Object connectDiscord(Continuation<? super Response<Unit>> continuation);

    @DELETE("user-profiles/me")
    Object deleteMyProfile(Continuation<? super Response<Unit>> continuation);

    @GET("user-profiles/helpers/randomizer/predefined")
    Object getProfilePhotoRandomizer(Continuation<? super ProfilePhotoRandomizerResponse> continuation);

    @GET("user-profiles/suggestions")
    Object getSuggestedFriends(@Query("limit") int limit, Continuation<? super SuggestedFriendsDto> continuation);

    @GET("user-profiles/me")
    Object getMyProfile(Continuation<? super UserDto> continuation);

    /**
     * limit is a boxed Integer here, so null leaves it out of the query, unlike the int limits in
     * the other calls.
     */
    @GET("user-profiles/top-recommendations")
    Object getTopRecommendedUsers(@Query("title_id") String titleId, @Query("limit") Integer limit, Continuation<? super UsersResponse> continuation);

    @GET("user-profiles/{handle}")
    Object getUserProfile(@Path("handle") String handle, Continuation<? super UserDto> continuation);

    /**
     * All three query values are optional Strings; a null one is left out of the URL.
     */
    @GET("user-profiles/recommendations")
    Object getUserRecommendations(@Query("q") String query, @Query("title_id") String titleId, @Query("page_token") String pageToken, Continuation<? super UsersResponse> continuation);

    /**
     * Typed Unit, so the body is discarded and a failing status throws. replaceUserProfile instead
     * returns Response<Unit> for the caller to inspect.
     */
    @POST("user-profiles")
    Object createUserProfile(@Body UserProfileBody userProfileBody, Continuation<? super Unit> continuation);

    /**
     * emptyResponse is a primitive boolean, so it is always sent as true or false.
     */
    @POST("user-profiles/me/contacts")
    Object syncContacts(@Body SyncContactsBody syncContactsBody, @Query("empty_response") boolean emptyResponse, Continuation<? super SyncContactsResponse> continuation);

    @POST("user-profiles/me/events")
    Object postUserEvent(@Body UserEventDto userEventDto, Continuation<? super Response<Unit>> continuation);

    @POST("/user-profiles/{handle}/report")
    Object reportUser(@Path("handle") String handle, @Body UserReportBody userReportBody, Continuation<? super Response<Unit>> continuation);

    @POST("/user-profiles/me/share")
    Object shareProfile(@Body ShareBody shareBody, Continuation<? super ShareResponse> continuation);

    @POST("/user-profiles/{handle}/share")
    Object shareUserProfile(@Path("handle") String handle, @Body ShareBody shareBody, Continuation<? super ShareResponse> continuation);

    /**
     * validate-only is a primitive and always sent. The same UserProfileBody type also serves
     * createUserProfile's POST.
     */
    @PATCH("user-profiles")
    Object replaceUserProfile(@Body UserProfileBody userProfileBody, @Query("validate-only") boolean validateOnly, Continuation<? super Response<Unit>> continuation);

    /**
     * Boxed Boolean flags and String filters drop out of the query when null, and limit is always
     * sent. Query parameters appear in declaration order.
     */
    @GET("user-profiles")
    Object searchUsers(@Query("filter") String filter, @Query("most_recent_titles") Boolean mostRecentTitles, @Query("matched_contacts") Boolean matchedContacts, @Query("limit") int limit, @Query("page_token") String pageToken, @Query("q") String query, @Query("sort") String sort, Continuation<? super UsersResponse> continuation);

    /**
     * A DELETE on the same blocked path that blockUser POSTs to.
     */
    @DELETE("/user-profiles/{handle}/blocked")
    Object unblockUser(@Path("handle") String handle, Continuation<? super Response<Unit>> continuation);
}
