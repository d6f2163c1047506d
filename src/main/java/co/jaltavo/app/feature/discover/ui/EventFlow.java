/*
 * Wraps an upstream flow so that its values reach the caller's collector through a FilterCollector
 * built around that collector. collect passes the continuation straight to the upstream. It
 * returns COROUTINE_SUSPENDED when the upstream suspends, and Unit once collection ends.
 */
package co.jaltavo.app.feature.discover.ui;

import app.thanks.TitleState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class EventFlow implements Flow<TitleState> {
    public final Flow upstream;

    public EventFlow(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // A new wrapper is made on every collect call, so separate collections share no collector.
        FilterCollector filterCollector = new FilterCollector(collector);
        Object result = this.upstream.collect(filterCollector, continuation);
        // Pass suspension through; otherwise collection has completed.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
