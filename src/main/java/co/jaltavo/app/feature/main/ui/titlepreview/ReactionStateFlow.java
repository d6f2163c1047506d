/*
 * Flow adapter for title state that collects its source through a UserEventFilter around the given
 * collector.
 */
package co.jaltavo.app.feature.main.ui.titlepreview;

import app.thanks.TitleState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ReactionStateFlow implements Flow<TitleState> {
    public final Flow source;

    public ReactionStateFlow(Flow flow) {
        this.source = flow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Passes COROUTINE_SUSPENDED through when the source suspends, else returns Unit after the
        // source completes.
        return this.source.collect(new UserEventFilter(collector), continuation) == CoroutineSingletons.COROUTINE_SUSPENDED ? CoroutineSingletons.COROUTINE_SUSPENDED : Unit.INSTANCE;
    }
}
