/*
 * Re-exposes an upstream flow as a flow of ActionUpdate values carrying UpdateReactionResult;
 * every collection hands the caller's collector to a fresh MainViewModelFilterCollector that
 * receives the upstream items.
 */
package co.jaltavo.app.feature.main.ui.main;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.result2.UpdateReactionResult;
import actions.ActionUpdate;

public final class MessageFlowWrapper implements kotlinx.coroutines.flow.Flow<ActionUpdate<UpdateReactionResult>> {

    public final kotlinx.coroutines.flow.Flow upstream;

    public MessageFlowWrapper(kotlinx.coroutines.flow.Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        MainViewModelFilterCollector filterCollector = new MainViewModelFilterCollector<>(collector);
        Object result = upstream.collect(filterCollector, continuation);
        // A suspension from upstream surfaces as COROUTINE_SUSPENDED so the caller suspends;
        // normal completion is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }
}
