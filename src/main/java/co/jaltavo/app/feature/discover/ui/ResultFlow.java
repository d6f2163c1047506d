/*
 * Exposes an upstream flow as a flow of Event-wrapped UpdateReactionResult values. Every upstream
 * emission reaches the downstream collector through a FilteringCollector built around it. The
 * continuation passes through unchanged, and collect yields either the suspension marker or Unit.
 */
package co.jaltavo.app.feature.discover.ui;

import app.result2.UpdateReactionResult;
import event.Event;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ResultFlow implements Flow<Event<UpdateReactionResult>> {
    public final Flow upstream;

    public ResultFlow(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // The wrapper is rebuilt per collect call, keeping concurrent collections from sharing
        // state.
        FilteringCollector filteringCollector = new FilteringCollector<>(collector);
        Object result = this.upstream.collect(filteringCollector, continuation);
        // Pass suspension through; otherwise collection has completed.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
