/*
 * Presents an upstream flow as action updates for comment edit requests. The values are passed
 * through a ReadyFilterCollector before the caller's collector sees them.
 */
package co.jaltavo.app.feature.main.ui.feed;

import commentmodel.CommentEditRequest;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import actions.ActionUpdate;

public final class WrappedItemEventFlow implements Flow<ActionUpdate<CommentEditRequest>> {

    /**
     * The source flow. It is collected once for each collect call, behind a new
     * ReadyFilterCollector each time.
     */
    public final Flow upstream;

    public WrappedItemEventFlow(Flow flow) {
        this.upstream = flow;
    }

    // Collects the upstream flow through a filtering collector that forwards to the given one.
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        ReadyFilterCollector collector = new ReadyFilterCollector<>(flowCollector);
        Object result = this.upstream.collect(collector, continuation);
        // Passes COROUTINE_SUSPENDED back unchanged so suspension reaches the caller; normal
        // completion returns Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
