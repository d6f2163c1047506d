/*
 * Exposes an untyped upstream flow as a Flow of TitleState. Collecting it collects the upstream
 * through an UndoReactionFilterCollector wrapped around the downstream collector, which decides
 * what is forwarded.
 */
package co.jaltavo.app.feature.main.ui.profile.feedlist;

import app.thanks.TitleState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ProfileFeedStatusFlow implements kotlinx.coroutines.flow.Flow<TitleState> {
    public final kotlinx.coroutines.flow.Flow upstream;

    public ProfileFeedStatusFlow(final kotlinx.coroutines.flow.Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public Object collect(kotlinx.coroutines.flow.FlowCollector<? super TitleState> p0, Continuation<? super Unit> p1) {
        final Object collect;
        collect = upstream.collect(new UndoReactionFilterCollector<>(p0), p1);
        // When the upstream suspends, its marker is returned so the caller suspends; after
        // completion, Unit is returned.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
