/*
 * Exposes an upstream flow as action updates that carry reaction results. Each upstream value
 * reaches the caller's collector only through a LoadedFilterCollector.
 */
package co.jaltavo.app.feature.main.ui.feed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import app.result2.UpdateReactionResult;
import actions.ActionUpdate;

public final class WrappedMessageEventFlow implements Flow<ActionUpdate<UpdateReactionResult>> {

    /**
     * The source flow. Each collect call collects it again with a new LoadedFilterCollector in
     * front of the caller's collector.
     */
    public final Flow upstream;

    public WrappedMessageEventFlow(Flow flow) {
        this.upstream = flow;
    }

    // Collects the upstream flow through a filtering collector that forwards to the given one.
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        LoadedFilterCollector collector = new LoadedFilterCollector<>(flowCollector);
        Object result = this.upstream.collect(collector, continuation);
        // If the upstream suspends, the marker is returned so the caller suspends as well;
        // otherwise Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
