package co.jaltavo.app.core.data.activities;

import P6.f_2;
import P6.s_2;

import co.jaltavo.app.core.data.activities.model.StatsDto;

import kotlin.coroutines.Continuation;

public interface ActivitiesApi {

    /**
     * Suspend call; handle fills the path segment of the stats endpoint.
     */
    @f_2("user-profiles/{handle}/activities/stats")
    Object getStats(@s_2("handle") String handle, Continuation<? super StatsDto> continuation);

}
