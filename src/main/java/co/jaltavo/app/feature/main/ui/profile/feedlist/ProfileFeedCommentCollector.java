/*
 * Collector that applies each comment-edit result to the feed. It casts the emission to
 * CountriesUiState, reads the comment id from its CommentEditRequest value, and passes that id to
 * observeItem on the view model's feed content together with a CommentIdMatcher built from the
 * state.
 */
package co.jaltavo.app.feature.main.ui.profile.feedlist;

import uistate.CountriesUiState;

import co.jaltavo.app.core.ui.content.ContentLiveDataKt;

import co.jaltavo.app.feature.main.ui.comment.community.CommentIdMatcher;

import requests.CommentEditRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

final class ProfileFeedCommentCollector<T> implements kotlinx.coroutines.flow.FlowCollector {
    public final ProfileFeedListViewModel viewModel;

    ProfileFeedCommentCollector(final ProfileFeedListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(final Object value, final Continuation continuation) {
        final CountriesUiState<?> countriesUiState = (CountriesUiState<?>) value;
        // A value that is not a CountriesUiState holding a CommentEditRequest throws
        // ClassCastException here.
        ContentLiveDataKt.observeItem(this.viewModel.feedContent, ((CommentEditRequest) countriesUiState.value).commentId, new CommentIdMatcher(countriesUiState, 4));
        return Unit.INSTANCE;
    }
}
