/*
 * Fetches streak data as StreaksDto, either for a given handle in the path or through the literal
 * "me" segment.
 */
package co.jaltavo.app.core.data.streaks;

import retrofit2.http.GET;
import retrofit2.http.Path;

import co.jaltavo.app.core.data.streaks.model.StreaksDto;

import kotlin.coroutines.Continuation;

public interface StreaksApi {
    @GET("user-profiles/{handle}/streaks")
    Object getStreaks(@Path("handle") String handle, Continuation<? super StreaksDto> continuation);

    @GET("user-profiles/me/streaks")
    Object getMyStreaks(Continuation<? super StreaksDto> continuation);
}
