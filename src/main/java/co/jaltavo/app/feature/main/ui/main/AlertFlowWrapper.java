/*
 * Exposes an upstream flow as a flow of ActionUpdate values carrying UpdateReactionResult, by
 * sending every collection through a MainViewModelFilterCollector2 built around the caller's
 * collector, so upstream items reach the caller only via that wrapper.
 */
package co.jaltavo.app.feature.main.ui.main;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.result2.UpdateReactionResult;
import actions.ActionUpdate;

public final class AlertFlowWrapper implements kotlinx.coroutines.flow.Flow<ActionUpdate<UpdateReactionResult>> {

    public final kotlinx.coroutines.flow.Flow upstream;

    public AlertFlowWrapper(kotlinx.coroutines.flow.Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        MainViewModelFilterCollector2 filterCollector = new MainViewModelFilterCollector2<>(collector);
        Object result = upstream.collect(filterCollector, continuation);
        // A suspended upstream collection returns the COROUTINE_SUSPENDED marker so the caller
        // suspends as well; a completed one reports Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }
}
