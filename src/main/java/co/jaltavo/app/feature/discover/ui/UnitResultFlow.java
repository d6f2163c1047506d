/*
 * Presents an upstream flow as a flow of Event-wrapped Unit values. Upstream emissions are
 * forwarded through a PredicateCollector wrapped around the caller's collector. The continuation
 * passes unchanged to the upstream, and the result is either the suspension marker or Unit.
 */
package co.jaltavo.app.feature.discover.ui;

import event.Event;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class UnitResultFlow implements Flow<Event<Unit>> {
    public final Flow upstream;

    public UnitResultFlow(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // A fresh wrapper per collect call means each collection has its own collector.
        PredicateCollector predicateCollector = new PredicateCollector(collector);
        Object result = this.upstream.collect(predicateCollector, continuation);
        // Pass suspension through; otherwise collection has completed.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
