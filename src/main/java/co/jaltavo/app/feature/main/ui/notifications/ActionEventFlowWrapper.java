/*
 * Wraps an upstream flow as a flow of UpdateReactionResult values; each collection routes upstream
 * items through an ActionEventFlowCollector that holds the caller's collector.
 */
package co.jaltavo.app.feature.main.ui.notifications;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.result2.UpdateReactionResult;

public final class ActionEventFlowWrapper implements kotlinx.coroutines.flow.Flow<UpdateReactionResult> {

    public final kotlinx.coroutines.flow.Flow upstream;

    public ActionEventFlowWrapper(kotlinx.coroutines.flow.Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        ActionEventFlowCollector filterCollector = new ActionEventFlowCollector<>(collector);
        Object result = upstream.collect(filterCollector, continuation);
        // COROUTINE_SUSPENDED is returned as-is so the caller suspends with upstream; finished
        // collection reports Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }
}
