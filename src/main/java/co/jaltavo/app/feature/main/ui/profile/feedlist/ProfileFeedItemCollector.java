/*
 * Collector that applies each comment-delete result to the feed. It reads the comment id from the
 * CommentDeleteRequest inside the emitted CountriesUiState and passes that id to observeItem on
 * the view model's feed content together with a FeedItemSelector.
 */
package co.jaltavo.app.feature.main.ui.profile.feedlist;

import uistate.CountriesUiState;

import co.jaltavo.app.core.data.comments.FeedItemSelector;

import co.jaltavo.app.core.ui.content.ContentLiveDataKt;

import requests.CommentDeleteRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

final class ProfileFeedItemCollector<T> implements kotlinx.coroutines.flow.FlowCollector {
    public final ProfileFeedListViewModel viewModel;

    ProfileFeedItemCollector(final ProfileFeedListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(final Object value, final Continuation continuation) {
        // An emission of any other shape throws ClassCastException at these casts.
        ContentLiveDataKt.observeItem(this.viewModel.feedContent, ((CommentDeleteRequest) ((CountriesUiState<?>) value).value).commentId, new FeedItemSelector(18));
        return Unit.INSTANCE;
    }
}
