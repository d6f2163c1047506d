/*
 * Adapts an upstream flow for collectors expecting UpdateReactionResult values, routing every
 * upstream value through a MapCollector wrapped around the downstream collector. The continuation
 * is handed through unchanged, and the result is either the suspension marker or Unit.
 */
package co.jaltavo.app.feature.discover.ui;

import app.result2.UpdateReactionResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ItemFlow implements Flow<UpdateReactionResult> {
    public final Flow upstream;

    public ItemFlow(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Each collect call creates its own wrapper instance, so repeated collections stay
        // independent.
        MapCollector mapCollector = new MapCollector(collector);
        Object result = this.upstream.collect(mapCollector, continuation);
        // Pass suspension through; otherwise collection has completed.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
