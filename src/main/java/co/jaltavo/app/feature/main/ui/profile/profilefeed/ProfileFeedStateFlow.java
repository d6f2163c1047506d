/*
 * Flow of reaction-result action updates. It collects upstream through an
 * ObserverEventFilterCollector wrapping the downstream collector, which decides what reaches
 * downstream.
 */
package co.jaltavo.app.feature.main.ui.profile.profilefeed;

import actions.ActionUpdate;
import app.result2.UpdateReactionResult;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ProfileFeedStateFlow implements Flow<ActionUpdate<UpdateReactionResult>> {
    public final Flow upstream;

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new ObserverEventFilterCollector(flowCollector), continuation);
        // When upstream suspends, the marker is handed back so the caller suspends. Completion is
        // reported as Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }

    public ProfileFeedStateFlow(Flow flow) {
        this.upstream = flow;
    }
}
