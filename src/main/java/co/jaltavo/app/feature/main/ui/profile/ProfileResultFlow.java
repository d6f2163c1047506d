/*
 * Exposes an untyped upstream flow as a Flow of CountriesUiState holding UpdateReactionResult.
 * Collecting it collects the upstream through a ProfileFeedAltFilterCollector wrapped around the
 * downstream collector, which chooses what is forwarded.
 */
package co.jaltavo.app.feature.main.ui.profile;

import uistate.CountriesUiState;

import app.result2.UpdateReactionResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ProfileResultFlow implements kotlinx.coroutines.flow.Flow<CountriesUiState<UpdateReactionResult>> {
    public final kotlinx.coroutines.flow.Flow upstream;

    public ProfileResultFlow(final kotlinx.coroutines.flow.Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public Object collect(kotlinx.coroutines.flow.FlowCollector<? super CountriesUiState<UpdateReactionResult>> p0, Continuation<? super Unit> p1) {
        final Object collect;
        collect = upstream.collect(new ProfileFeedAltFilterCollector<>(p0), p1);
        // The suspension marker is passed through so the caller suspends; any completed result is
        // reduced to Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
