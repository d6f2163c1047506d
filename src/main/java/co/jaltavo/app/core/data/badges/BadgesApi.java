/*
 * Retrofit endpoints for the current user's badges: fetching one by slug, pinning through a
 * request body, and removing the pinned badge. Pin and unpin return Response<Unit>, so callers
 * check the status instead of reading a parsed body.
 */
package co.jaltavo.app.core.data.badges;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import co.jaltavo.app.core.data.badges.model.BadgeDto;
import co.jaltavo.app.core.data.badges.model.PinBadgeBody;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import retrofit2.Response;

public interface BadgesApi {

    @GET("user-profiles/me/badges/{badge}")
    Object getBadge(@Path("badge") String slug, Continuation<? super BadgeDto> continuation);

    @PUT("user-profiles/me/badges/pinned")
    Object pinBadge(@retrofit2.http.Body PinBadgeBody body, Continuation<? super Response<Unit>> continuation);

    /**
     * Takes no badge argument; the pinned resource is removed as a whole.
     */
    @retrofit2.http.DELETE("user-profiles/me/badges/pinned")
    Object unpinBadge(Continuation<? super Response<Unit>> continuation);

}
