/*
 * Presents an upstream flow as a flow of feed item action updates. Whatever the upstream emits
 * reaches the caller's collector only through a CommentAvailabilityCollector.
 */
package co.jaltavo.app.feature.main.ui.comment.community;

import co.jaltavo.app.core.model.comments.FeedItem;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import actions.ActionUpdate;

public final class WrappedFeedItemFlow implements Flow<ActionUpdate<FeedItem>> {

    /**
     * The source flow. It is collected once for each collect call, each time with a new
     * CommentAvailabilityCollector.
     */
    public final Flow upstream;

    public WrappedFeedItemFlow(Flow flow) {
        this.upstream = flow;
    }

    // Collects the upstream flow through a filtering collector that forwards to the given one.
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        CommentAvailabilityCollector collector = new CommentAvailabilityCollector<>(flowCollector);
        Object result = this.upstream.collect(collector, continuation);
        // The suspension marker is passed back as it is so the caller can suspend; normal
        // completion becomes Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
