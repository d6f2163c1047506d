/*
 * A Flow of TitleState that, when collected, collects its upstream through a
 * ReactionFilterCollector wrapping the downstream collector.
 */
package co.jaltavo.app.feature.main.ui.notifications;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import app.thanks.TitleState;

public final class UpstreamFlowMapper implements Flow<TitleState> {

    public final Flow upstream;

    public UpstreamFlowMapper(Flow flow) {
        this.upstream = flow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new ReactionFilterCollector<>(flowCollector), continuation);
        // COROUTINE_SUSPENDED is passed back so the caller suspends; any other completion becomes
        // Unit.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
