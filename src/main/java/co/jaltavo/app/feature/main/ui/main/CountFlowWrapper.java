/*
 * Turns an upstream flow into a flow of Integer values by collecting it through a
 * MainViewModelMapCollector wrapped around the caller's collector.
 */
package co.jaltavo.app.feature.main.ui.main;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CountFlowWrapper implements kotlinx.coroutines.flow.Flow<Integer> {

    public final kotlinx.coroutines.flow.Flow upstream;

    public CountFlowWrapper(kotlinx.coroutines.flow.Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        MainViewModelMapCollector filterCollector = new MainViewModelMapCollector<>(collector);
        Object result = upstream.collect(filterCollector, continuation);
        // COROUTINE_SUSPENDED is returned unchanged so the coroutine machinery resumes the caller
        // later; a finished upstream collection yields Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }
}
