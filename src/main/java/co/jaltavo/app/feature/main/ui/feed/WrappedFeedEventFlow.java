/*
 * Wraps an upstream flow as a flow of title states. Only the values that a
 * FollowingFilterCollector forwards reach the caller's collector.
 */
package co.jaltavo.app.feature.main.ui.feed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import app.thanks.TitleState;

public final class WrappedFeedEventFlow implements Flow<TitleState> {

    /**
     * The source flow. Each collect call collects it again through a new FollowingFilterCollector.
     */
    public final Flow upstream;

    public WrappedFeedEventFlow(Flow flow) {
        this.upstream = flow;
    }

    // Collects the upstream flow through a filtering collector that forwards to the given one.
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        FollowingFilterCollector collector = new FollowingFilterCollector<>(flowCollector);
        Object result = this.upstream.collect(collector, continuation);
        // The suspension marker is returned as it is so the caller suspends with the upstream;
        // other results become Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
