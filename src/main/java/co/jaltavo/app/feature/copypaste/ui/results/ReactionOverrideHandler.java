package co.jaltavo.app.feature.copypaste.ui.results;

import co.jaltavo.app.feature.copypaste.ui.results.ResultsItem;

import co.jaltavo.app.core.model.titles.Reaction;
import co.jaltavo.app.core.model.titles.bulktitles.BulkActionOverride;

import kotlin.Unit;

/**
 * Turns a reaction choice on one result into a BulkActionOverride keyed by that item's id and
 * title id.
 */
public final class ReactionOverrideHandler implements k6.p_2 {
    public final ResultsItem item;
    public final ResultsFragment fragment;

    public ReactionOverrideHandler(ResultsItem resultsItem, ResultsFragment resultsFragment) {
        this.item = resultsItem;
        this.fragment = resultsFragment;
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        Reaction reaction = (Reaction) obj;
        // The reaction may be null, because ReactionPickerListener passes null together with TRUE.
        Boolean bool = (Boolean) obj2;
        p6.k_2[] properties = ResultsFragment.properties;
        ResultsItem resultsItem = this.item;
        // A fresh override is built on every call from the ids, the reaction and the flag alone.
        BulkActionOverride bulkActionOverride = new BulkActionOverride(resultsItem.key.itemId, resultsItem.title.titleId, reaction, null, bool, null, null, 104, null);
        ResultsFragment resultsFragment = this.fragment;
        ResultsViewModel viewModel = resultsFragment.getViewModel();
        ResultsViewModel.Companion companion = ResultsViewModel.Companion;
        viewModel.updateOverride(bulkActionOverride);
        return Unit.INSTANCE;
    }
}
