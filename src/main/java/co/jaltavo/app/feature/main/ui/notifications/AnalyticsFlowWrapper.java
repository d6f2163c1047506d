/*
 * Re-exposes an upstream flow as a flow of ContentState values over Activity2, collecting it
 * through an AnalyticsEventFilterCollector that wraps the caller's collector on every collect
 * call.
 */
package co.jaltavo.app.feature.main.ui.notifications;

import app.activity.Activity2;
import co.jaltavo.app.core.analytics.events.ContentState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AnalyticsFlowWrapper implements kotlinx.coroutines.flow.Flow<ContentState<Activity2>> {

    public final kotlinx.coroutines.flow.Flow upstream;

    public AnalyticsFlowWrapper(kotlinx.coroutines.flow.Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        AnalyticsEventFilterCollector filterCollector = new AnalyticsEventFilterCollector<>(collector);
        Object result = upstream.collect(filterCollector, continuation);
        // Handing back COROUTINE_SUSPENDED keeps the caller suspended while upstream is; a
        // completed collection returns Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }
}
