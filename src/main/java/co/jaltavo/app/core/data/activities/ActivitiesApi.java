/*
 * Retrofit endpoint that fetches activity statistics for a profile handle; the Continuation
 * parameter is the form a Kotlin suspend function takes when seen from Java.
 */
package co.jaltavo.app.core.data.activities;

import retrofit2.http.GET;
import retrofit2.http.Path;

import co.jaltavo.app.core.data.activities.model.StatsDto;

import kotlin.coroutines.Continuation;

public interface ActivitiesApi {

    @GET("user-profiles/{handle}/activities/stats")
    Object getStats(@Path("handle") String handle, Continuation<? super StatsDto> continuation);

}
