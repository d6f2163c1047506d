/*
 * Exposes an upstream flow as a flow of action updates for comment edit requests. Each value is
 * routed through a CommentAvailabilityCollector Two before it reaches the caller's collector.
 */
package co.jaltavo.app.feature.main.ui.comment.community;

import commentmodel.CommentEditRequest;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import actions.ActionUpdate;

public final class WrappedUpdateFlow implements Flow<ActionUpdate<CommentEditRequest>> {

    /**
     * The source flow. Each collect call collects it again, behind a new wrapping collector.
     */
    public final Flow upstream;

    public WrappedUpdateFlow(Flow flow) {
        this.upstream = flow;
    }

    // Collects the upstream flow through a filtering collector that forwards to the given one.
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        CommentAvailabilityCollectorTwo collector = new CommentAvailabilityCollectorTwo<>(flowCollector);
        Object result = this.upstream.collect(collector, continuation);
        // COROUTINE_SUSPENDED is returned unchanged so suspension reaches the caller; every other
        // result is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
