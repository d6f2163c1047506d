/*
 * Two-argument callback for one results item. Given a reaction and a boolean flag, it builds a
 * BulkActionOverride keyed by the item's id and its title id, then passes it to the results view
 * model's updateOverride.
 */
package co.jaltavo.app.feature.copypaste.ui.results;

import co.jaltavo.app.feature.copypaste.ui.results.ResultsItem;

import co.jaltavo.app.core.model.titles.Reaction;
import co.jaltavo.app.core.model.titles.bulktitles.BulkActionOverride;

import kotlin.Unit;

public final class ReactionOverrideHandler implements kotlin.jvm.functions.Function2<Reaction, Boolean, Unit> {
    public final ResultsItem item;
    public final ResultsFragment fragment;

    public ReactionOverrideHandler(ResultsItem resultsItem, ResultsFragment resultsFragment) {
        this.item = resultsItem;
        this.fragment = resultsFragment;
    }

    @Override
    public final Unit invoke(Reaction obj, Boolean obj2) {
        Reaction reaction = (Reaction) obj;
        Boolean bool = (Boolean) obj2;
        ResultsItem resultsItem = this.item;
        // Only the reaction and the flag are filled in; the review, swap and spoiler slots are
        // passed as null.
        BulkActionOverride bulkActionOverride = new BulkActionOverride(resultsItem.getInfo().getItemId(), resultsItem.getTitle().getId(), reaction, null, bool, null, null);
        ResultsFragment resultsFragment = this.fragment;
        ResultsViewModel viewModel = resultsFragment.getViewModel();
        ResultsViewModel.Companion companion = ResultsViewModel.Companion;
        // For example, ReactionPickerListener calls this with (null, TRUE) when the selection is
        // cleared, and with (selected, FALSE) when a reaction is picked, so two overrides arrive
        // in turn.
        viewModel.updateOverride(bulkActionOverride);
        return Unit.INSTANCE;
    }
}
