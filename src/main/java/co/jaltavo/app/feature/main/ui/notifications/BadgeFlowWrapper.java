/*
 * Presents an upstream flow as a flow of Integer values by collecting it through a
 * PushCountFilterCollector wrapped around the caller's collector.
 */
package co.jaltavo.app.feature.main.ui.notifications;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class BadgeFlowWrapper implements kotlinx.coroutines.flow.Flow<Integer> {

    public final kotlinx.coroutines.flow.Flow upstream;

    public BadgeFlowWrapper(kotlinx.coroutines.flow.Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        PushCountFilterCollector filterCollector = new PushCountFilterCollector<>(collector);
        Object result = upstream.collect(filterCollector, continuation);
        // A suspended upstream returns COROUTINE_SUSPENDED to the caller unchanged; completion
        // yields Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }
}
