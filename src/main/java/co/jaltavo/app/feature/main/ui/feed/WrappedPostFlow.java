/*
 * Wraps an upstream flow as action updates for comment delete requests. Only the values that an
 * ActiveFilterCollector passes on reach the caller's collector.
 */
package co.jaltavo.app.feature.main.ui.feed;

import commentmodel.CommentDeleteRequest;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import actions.ActionUpdate;

public final class WrappedPostFlow implements Flow<ActionUpdate<CommentDeleteRequest>> {

    /**
     * The source flow. Each collect call collects it again, with a new ActiveFilterCollector
     * wrapped around the caller's collector.
     */
    public final Flow upstream;

    public WrappedPostFlow(Flow flow) {
        this.upstream = flow;
    }

    // Collects the upstream flow through a filtering collector that forwards to the given one.
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        ActiveFilterCollector collector = new ActiveFilterCollector<>(flowCollector);
        Object result = this.upstream.collect(collector, continuation);
        // COROUTINE_SUSPENDED is returned unchanged so the calling coroutine suspends; any other
        // result is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
