/*
 * Flow of comment-edit action updates. It collects upstream through a
 * ProfileFeedSecondFilterCollector wrapping the downstream collector, which decides what is
 * forwarded.
 */
package co.jaltavo.app.feature.main.ui.profile.profilefeed;

import commentmodel.CommentEditRequest;
import actions.ActionUpdate;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ProfileFeedEventFlow implements Flow<ActionUpdate<CommentEditRequest>> {
    public final Flow upstream;

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new ProfileFeedSecondFilterCollector(flowCollector), continuation);
        // When upstream suspends, the marker is returned so the caller suspends too. Otherwise the
        // result is Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }

    public ProfileFeedEventFlow(Flow flow) {
        this.upstream = flow;
    }
}
