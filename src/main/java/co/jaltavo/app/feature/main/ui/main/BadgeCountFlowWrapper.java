/*
 * Presents an upstream flow as a flow of Integer values; each collection wraps the caller's
 * collector in a MainViewModelMapCollector2, which sits between the upstream items and the caller.
 */
package co.jaltavo.app.feature.main.ui.main;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class BadgeCountFlowWrapper implements kotlinx.coroutines.flow.Flow<Integer> {

    public final kotlinx.coroutines.flow.Flow upstream;

    public BadgeCountFlowWrapper(kotlinx.coroutines.flow.Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        MainViewModelMapCollector2 filterCollector = new MainViewModelMapCollector2<>(collector);
        Object result = upstream.collect(filterCollector, continuation);
        // Passing COROUTINE_SUSPENDED straight back keeps the suspension intact for the caller;
        // otherwise collection finished and Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }
}
