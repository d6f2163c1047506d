/*
 * Flow adapter that collects its source flow through an ActiveStateFilter wrapped around the
 * downstream collector; it keeps no state beyond the source reference.
 */
package co.jaltavo.app.feature.main.ui.titlepreview;

import commentmodel.CommentDeleteRequest;
import actions.ActionUpdate;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ActionStateFlow implements Flow<ActionUpdate<CommentDeleteRequest>> {
    public final Flow source;

    public ActionStateFlow(Flow flow) {
        this.source = flow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // When the source collection suspends, COROUTINE_SUSPENDED is passed up so the caller
        // suspends too; otherwise Unit is returned.
        return this.source.collect(new ActiveStateFilter(collector), continuation) == CoroutineSingletons.COROUTINE_SUSPENDED ? CoroutineSingletons.COROUTINE_SUSPENDED : Unit.INSTANCE;
    }
}
