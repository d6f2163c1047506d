/*
 * Flow wrapper for comment edit updates. Collection routes every upstream value through a
 * LoadedStateCollector around the downstream collector, which decides what passes on.
 */
package co.jaltavo.app.feature.main.ui.comment;

import commentmodel.CommentEditRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import actions.ActionUpdate;

public final class CommentStateFlow implements Flow<ActionUpdate<CommentEditRequest>> {
    public final Flow flow;

    public CommentStateFlow(Flow upstream) {
        this.flow = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        LoadedStateCollector loadedStateCollector = new LoadedStateCollector(collector);
        Object objCollect = this.flow.collect(loadedStateCollector, continuation);
        // Returns the suspension marker unchanged so the caller suspends; otherwise collection
        // finishes with Unit.
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
    }
}
