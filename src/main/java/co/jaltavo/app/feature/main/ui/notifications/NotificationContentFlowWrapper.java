/*
 * Presents an upstream flow as a flow of CountriesUiState values carrying a FeedActivity, by
 * collecting it through a NotificationContentFlowCollector wrapped around the caller's collector.
 */
package co.jaltavo.app.feature.main.ui.notifications;

import app.activity.Activity2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import uistate.CountriesUiState;

public final class NotificationContentFlowWrapper implements kotlinx.coroutines.flow.Flow<CountriesUiState<Activity2.FeedActivity>> {

    public final kotlinx.coroutines.flow.Flow upstream;

    public NotificationContentFlowWrapper(kotlinx.coroutines.flow.Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        NotificationContentFlowCollector filterCollector = new NotificationContentFlowCollector<>(collector);
        Object result = upstream.collect(filterCollector, continuation);
        // COROUTINE_SUSPENDED is returned as-is so the caller suspends together with upstream; a
        // finished collection yields Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }
}
