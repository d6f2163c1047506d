/*
 * For each reaction result it collects, passes the title id and reaction to applyReaction for the
 * following list and then for the community list, so both lists get the same reaction.
 */
package co.jaltavo.app.feature.updates.ui;

import app.result2.UpdateReactionResult;

import co.jaltavo.app.core.model.titles.Reaction;
import co.jaltavo.app.core.ui.content.ContentLiveData;

import kotlin.z_2;

final class UpdatesReactionCollector<T> implements kotlinx.coroutines.flow.h_2 {
    public final UpdatesViewModel viewModel;

    public UpdatesReactionCollector(UpdatesViewModel updatesViewModel) {
        this.viewModel = updatesViewModel;
    }

    @Override // kotlinx.coroutines.flow.h_2
    public final Object b(Object obj, kotlin.coroutines.c_2 continuation) {
        UpdateReactionResult updateReactionResult = (UpdateReactionResult) obj;
        UpdatesViewModel updatesViewModel = this.viewModel;
        ContentLiveData followingItems = updatesViewModel.followingItems;
        String titleId = updateReactionResult.titleId;
        Reaction reaction = updateReactionResult.reaction;
        // Both calls receive the same titleId and reaction, and the following list is always
        // updated before the community list.
        UpdatesViewModel.applyReaction(updatesViewModel, followingItems, titleId, reaction);
        UpdatesViewModel.applyReaction(updatesViewModel, updatesViewModel.communityItems, updateReactionResult.titleId, reaction);
        return z_2.a;
    }
}
