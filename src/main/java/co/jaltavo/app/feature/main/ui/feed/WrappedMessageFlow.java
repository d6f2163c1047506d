/*
 * Turns an upstream flow into a flow of bare reaction results, with every value converted by a
 * MapCollector before it is forwarded.
 */
package co.jaltavo.app.feature.main.ui.feed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import app.result2.UpdateReactionResult;

public final class WrappedMessageFlow implements Flow<UpdateReactionResult> {

    /**
     * The source flow. It is collected again for every collect call, through a new MapCollector
     * each time.
     */
    public final Flow upstream;

    public WrappedMessageFlow(Flow flow) {
        this.upstream = flow;
    }

    // Collects the upstream flow through a mapping collector that forwards to the given one.
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        MapCollector collector = new MapCollector<>(flowCollector);
        Object result = this.upstream.collect(collector, continuation);
        // The suspension marker is passed back unchanged; every other outcome is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
