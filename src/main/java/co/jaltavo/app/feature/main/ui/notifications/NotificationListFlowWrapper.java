/*
 * Wraps an upstream flow as a flow of CountriesUiState values carrying a FeedActivity; each
 * collection routes items through a NotificationListFlowCollector that holds the caller's
 * collector.
 */
package co.jaltavo.app.feature.main.ui.notifications;

import app.activity.Activity2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import uistate.CountriesUiState;

public final class NotificationListFlowWrapper implements kotlinx.coroutines.flow.Flow<CountriesUiState<Activity2.FeedActivity>> {

    public final kotlinx.coroutines.flow.Flow upstream;

    public NotificationListFlowWrapper(kotlinx.coroutines.flow.Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        NotificationListFlowCollector filterCollector = new NotificationListFlowCollector<>(collector);
        Object result = upstream.collect(filterCollector, continuation);
        // Forwarding COROUTINE_SUSPENDED lets the caller suspend with upstream; otherwise
        // collection ended and Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }
}
