/*
 * Exposes an untyped upstream flow as a Flow of CountriesUiState holding UpdateReactionResult.
 * Collecting it collects the upstream through a ReactionFilterCollector wrapped around the
 * downstream collector, which chooses what is passed on.
 */
package co.jaltavo.app.feature.main.ui.profile.feedlist;

import uistate.CountriesUiState;

import app.result2.UpdateReactionResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ProfileFeedHeaderFlow implements kotlinx.coroutines.flow.Flow<CountriesUiState<UpdateReactionResult>> {
    public final kotlinx.coroutines.flow.Flow upstream;

    public ProfileFeedHeaderFlow(final kotlinx.coroutines.flow.Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public Object collect(kotlinx.coroutines.flow.FlowCollector<? super CountriesUiState<UpdateReactionResult>> p0, Continuation<? super Unit> p1) {
        final Object collect;
        collect = upstream.collect(new ReactionFilterCollector<>(p0), p1);
        // A suspended upstream returns the marker unchanged; a completed one is reported as Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
