/*
 * Boolean flow that collects upstream through a LoadingStateMapCollector wrapping the downstream
 * collector.
 */
package co.jaltavo.app.feature.main.ui.profile.profilefeed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ProfileFeedLoadingFlow implements Flow<Boolean> {
    public final Flow upstream;

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new LoadingStateMapCollector(flowCollector), continuation);
        // The suspension marker is passed through so the caller suspends. Otherwise Unit marks
        // completion.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }

    public ProfileFeedLoadingFlow(Flow flow) {
        this.upstream = flow;
    }
}
