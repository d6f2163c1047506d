/*
 * Wraps an upstream flow as a flow of ActionUpdate values with a Unit payload; each collect call
 * routes the upstream items through a new MainViewModelFilterCollector3 that holds the caller's
 * collector.
 */
package co.jaltavo.app.feature.main.ui.main;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import actions.ActionUpdate;

public final class DialogFlowWrapper implements kotlinx.coroutines.flow.Flow<ActionUpdate<kotlin.Unit>> {

    public final kotlinx.coroutines.flow.Flow upstream;

    public DialogFlowWrapper(kotlinx.coroutines.flow.Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        MainViewModelFilterCollector3 filterCollector = new MainViewModelFilterCollector3<>(collector);
        Object result = upstream.collect(filterCollector, continuation);
        // Returning the suspension marker as-is lets the caller suspend; any other result from
        // upstream means collection ended and becomes Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }
}
