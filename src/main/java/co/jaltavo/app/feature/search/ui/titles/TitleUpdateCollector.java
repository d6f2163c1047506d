/*
 * Applies each collected UpdateReactionResult to TitleListViewModel, taking the same
 * updateReaction path that TitleResultCollector uses for reaction states.
 */
package co.jaltavo.app.feature.search.ui.titles;

import app.result2.UpdateReactionResult;

import kotlin.z_2;

final class TitleUpdateCollector<T> implements kotlinx.coroutines.flow.h_2 {

    public final TitleListViewModel viewModel;

    public TitleUpdateCollector(TitleListViewModel model) {
        this.viewModel = model;
    }

    @Override  // kotlinx.coroutines.flow.h_2
    public final Object b(Object obj, kotlin.coroutines.c_2 continuation) {
        UpdateReactionResult result = (UpdateReactionResult) obj;
        String content = result.titleId;
        TitleListViewModel.updateReaction(this.viewModel, content, result.reaction);
        return z_2.a;
    }
}
