/*
 * Flow adapter for feed item updates. It collects its source through a WatchedStateFilter wrapped
 * around the collector and holds nothing but the source.
 */
package co.jaltavo.app.feature.main.ui.titlepreview;

import co.jaltavo.app.core.model.comments.FeedItem;

import actions.ActionUpdate;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FeedItemFlow implements Flow<ActionUpdate<FeedItem>> {
    public final Flow source;

    public FeedItemFlow(Flow flow) {
        this.source = flow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Returns COROUTINE_SUSPENDED when the source collection suspends, and Unit once it has
        // finished without suspending.
        return this.source.collect(new WatchedStateFilter(collector), continuation) == CoroutineSingletons.COROUTINE_SUSPENDED ? CoroutineSingletons.COROUTINE_SUSPENDED : Unit.INSTANCE;
    }
}
