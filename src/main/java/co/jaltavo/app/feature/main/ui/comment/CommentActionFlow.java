/*
 * Flow wrapper for comment delete updates. When collected, it sends each upstream value through a
 * PendingStateCollector wrapped around the downstream collector, so that collector controls what
 * is forwarded.
 */
package co.jaltavo.app.feature.main.ui.comment;

import commentmodel.CommentDeleteRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import actions.ActionUpdate;

public final class CommentActionFlow implements Flow<ActionUpdate<CommentDeleteRequest>> {
    public final Flow flow;

    public CommentActionFlow(Flow upstream) {
        this.flow = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        PendingStateCollector pendingStateCollector = new PendingStateCollector(collector);
        Object objCollect = this.flow.collect(pendingStateCollector, continuation);
        // The suspension marker is returned as is so the coroutine can resume later; any other
        // outcome completes with Unit.
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
    }
}
