/*
 * Flow of comment-delete action updates. It collects upstream through a ProfileFeedFilterCollector
 * wrapping the downstream collector, which decides what gets forwarded.
 */
package co.jaltavo.app.feature.main.ui.profile.profilefeed;

import commentmodel.CommentDeleteRequest;
import actions.ActionUpdate;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ProfileFeedPostFlow implements Flow<ActionUpdate<CommentDeleteRequest>> {
    public final Flow upstream;

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new ProfileFeedFilterCollector(flowCollector), continuation);
        // A suspended upstream returns the marker so the caller suspends. A finished one yields
        // Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }

    public ProfileFeedPostFlow(Flow flow) {
        this.upstream = flow;
    }
}
