/*
 * Exposes an untyped upstream flow as a Flow of TitleState. Collecting it collects the upstream
 * through a ProfileFeedTypeFilterCollector wrapped around the downstream collector, so that
 * collector decides what is passed on.
 */
package co.jaltavo.app.feature.main.ui.profile;

import app.thanks.TitleState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ProfileResponseFlow implements kotlinx.coroutines.flow.Flow<TitleState> {
    public final kotlinx.coroutines.flow.Flow upstream;

    public ProfileResponseFlow(final kotlinx.coroutines.flow.Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public Object collect(kotlinx.coroutines.flow.FlowCollector<? super TitleState> p0, Continuation<? super Unit> p1) {

        final Object collect;
        collect = upstream.collect(new ProfileFeedTypeFilterCollector<>(p0), p1);
        // A suspended upstream returns the marker so the caller suspends; otherwise collection
        // completed and Unit is returned.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
