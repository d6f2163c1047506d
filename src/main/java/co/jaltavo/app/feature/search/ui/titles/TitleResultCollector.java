package co.jaltavo.app.feature.search.ui.titles;

import app.thanks.TitleState;

import kotlin.z_2;

/**
 * Applies each collected TitleState to TitleListViewModel by passing its title id and reaction to
 * updateReaction.
 */
final class TitleResultCollector<T> implements kotlinx.coroutines.flow.h_2 {

    public final TitleListViewModel viewModel;

    public TitleResultCollector(TitleListViewModel model) {
        this.viewModel = model;
    }

    @Override  // kotlinx.coroutines.flow.h_2
    public final Object b(Object obj, kotlin.coroutines.c_2 continuation) {
        TitleState state = (TitleState) obj;
        String content = state.titleId;
        // The cast expects every state to be ReactionChanged; any other subtype throws
        // ClassCastException here.
        TitleState.ReactionChanged changed = (TitleState.ReactionChanged) state;
        TitleListViewModel.updateReaction(this.viewModel, content, changed.reaction);
        return z_2.a;
    }
}
