/*
 * Flow adapter for comment edit updates. It collects the source flow through an ActiveLoadFilter
 * wrapped around the downstream collector.
 */
package co.jaltavo.app.feature.main.ui.titlepreview;

import commentmodel.CommentEditRequest;
import actions.ActionUpdate;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ProgressStateFlow implements Flow<ActionUpdate<CommentEditRequest>> {
    public final Flow source;

    public ProgressStateFlow(Flow flow) {
        this.source = flow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // A suspended source collection returns COROUTINE_SUSPENDED so the caller suspends;
        // otherwise the collection is complete and Unit is returned.
        return this.source.collect(new ActiveLoadFilter(collector), continuation) == CoroutineSingletons.COROUTINE_SUSPENDED ? CoroutineSingletons.COROUTINE_SUSPENDED : Unit.INSTANCE;
    }
}
