/*
 * Flow wrapper for feed item updates. Each upstream value passes through an
 * ErrorOrReadyStateCollector wrapped around the downstream collector, so that collector decides
 * what reaches downstream.
 */
package co.jaltavo.app.feature.main.ui.comment;

import co.jaltavo.app.core.model.comments.FeedItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import actions.ActionUpdate;

public final class FeedItemFlow implements Flow<ActionUpdate<FeedItem>> {
    public final Flow flow;

    public FeedItemFlow(Flow upstream) {
        this.flow = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        ErrorOrReadyStateCollector errorOrReadyStateCollector = new ErrorOrReadyStateCollector(collector);
        Object objCollect = this.flow.collect(errorOrReadyStateCollector, continuation);
        // A suspension marker is handed back untouched so collection can resume; any other result
        // completes with Unit.
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
    }
}
