/*
 * Declares a Retrofit GET on user-profiles whose five query parameters carry search text, handle,
 * filter, page size and page token; the Continuation receives the UsersResponse.
 */
package co.jaltavo.app.core.data.users;

import retrofit2.http.GET;
import retrofit2.http.Query;

import co.jaltavo.app.core.data.users.model.UsersResponse;

import kotlin.coroutines.Continuation;

public interface UsersApi {
    @GET("user-profiles")
    Object getUserProfiles(
            @Query("q") String query,
            @Query("user_handle") String userHandle,
            @Query("filter") String filter,
            @Query("limit") int limit,
            @Query("page_token") String pageToken,
            Continuation<? super UsersResponse> continuation
    );
}
