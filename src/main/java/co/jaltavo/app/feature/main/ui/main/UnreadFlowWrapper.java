/*
 * Exposes an upstream flow as a flow of Integer values, collecting it through a
 * MainLabelFlowCollector built around the caller's collector.
 */
package co.jaltavo.app.feature.main.ui.main;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class UnreadFlowWrapper implements kotlinx.coroutines.flow.Flow<Integer> {

    public final kotlinx.coroutines.flow.Flow upstream;

    public UnreadFlowWrapper(kotlinx.coroutines.flow.Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        MainLabelFlowCollector filterCollector = new MainLabelFlowCollector(collector);
        Object result = upstream.collect(filterCollector, continuation);
        // Suspension from upstream is passed back as COROUTINE_SUSPENDED so the caller suspends;
        // completion returns Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }
}
