/*
 * Exposes an untyped upstream flow as a Flow of CountriesUiState holding CommentDeleteRequest.
 * Collecting it collects the upstream through a CommentsFilterCollector wrapped around the
 * downstream collector, which decides what reaches downstream.
 */
package co.jaltavo.app.feature.main.ui.profile.feedlist;

import uistate.CountriesUiState;

import requests.CommentDeleteRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ProfileFeedItemFlow implements kotlinx.coroutines.flow.Flow<CountriesUiState<CommentDeleteRequest>> {
    public final kotlinx.coroutines.flow.Flow upstream;

    public ProfileFeedItemFlow(final kotlinx.coroutines.flow.Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public Object collect(kotlinx.coroutines.flow.FlowCollector<? super CountriesUiState<CommentDeleteRequest>> p0, Continuation<? super Unit> p1) {
        final Object collect;
        collect = upstream.collect(new CommentsFilterCollector<>(p0), p1);
        // The suspension marker goes back so the caller suspends; otherwise Unit signals the
        // upstream finished.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
