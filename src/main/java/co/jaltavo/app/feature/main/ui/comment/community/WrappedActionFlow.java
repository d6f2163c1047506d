/*
 * Turns an upstream flow into a flow of action updates for comment delete requests. Collectors
 * receive only the values that a CommentAvailabilityOrStateCollector passes on to them.
 */
package co.jaltavo.app.feature.main.ui.comment.community;

import commentmodel.CommentDeleteRequest;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import actions.ActionUpdate;

public final class WrappedActionFlow implements Flow<ActionUpdate<CommentDeleteRequest>> {

    /**
     * The source flow. Every collect call collects it again through a new wrapping collector.
     */
    public final Flow upstream;

    public WrappedActionFlow(Flow flow) {
        this.upstream = flow;
    }

    // Collects the upstream flow through a filtering collector that forwards to the given one.
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        CommentAvailabilityOrStateCollector collector = new CommentAvailabilityOrStateCollector<>(flowCollector);
        Object result = this.upstream.collect(collector, continuation);
        // If upstream collection suspends, the COROUTINE_SUSPENDED marker is returned unchanged so
        // the calling coroutine suspends too; any other completion is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
