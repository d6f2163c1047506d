/*
 * A Flow of TitleState that collects upstream through a FeedStateFilter wrapped around the given
 * collector.
 */
package co.jaltavo.app.feature.main.ui.profile;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import app.thanks.TitleState;

public final class ProfileFeedResultFlow implements Flow<TitleState> {
    public final Flow upstream;

    public ProfileFeedResultFlow(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object collect = this.upstream.collect(new FeedStateFilter<>(collector), continuation);
        // Returns COROUTINE_SUSPENDED as is when upstream suspends, and Unit.INSTANCE once it
        // completes.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
