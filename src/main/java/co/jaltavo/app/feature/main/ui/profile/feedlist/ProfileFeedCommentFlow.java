/*
 * Exposes an untyped upstream flow as a Flow of CountriesUiState holding CommentEditRequest.
 * Collecting it collects the upstream through a FeedFilterCollector wrapped around the downstream
 * collector, which decides what is forwarded.
 */
package co.jaltavo.app.feature.main.ui.profile.feedlist;

import uistate.CountriesUiState;

import requests.CommentEditRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ProfileFeedCommentFlow implements kotlinx.coroutines.flow.Flow<CountriesUiState<CommentEditRequest>> {
    public final kotlinx.coroutines.flow.Flow upstream;

    public ProfileFeedCommentFlow(final kotlinx.coroutines.flow.Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public Object collect(kotlinx.coroutines.flow.FlowCollector<? super CountriesUiState<CommentEditRequest>> p0, Continuation<? super Unit> p1) {
        final Object collect;
        collect = upstream.collect(new FeedFilterCollector<>(p0), p1);
        // The suspension marker is passed back so the caller suspends; otherwise Unit marks
        // completion.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
