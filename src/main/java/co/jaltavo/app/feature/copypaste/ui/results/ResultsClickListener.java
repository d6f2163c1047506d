/*
 * One click handler class serves several buttons of the results screen, chosen by the kind given
 * at construction. Kind 0 applies the navigator's selected bulk action together with the overrides
 * set on each item. Kinds 1 and 2 both cancel the latest batch, and any other value refreshes the
 * results state.
 */
package co.jaltavo.app.feature.copypaste.ui.results;

import android.view.View;

import co.jaltavo.app.feature.copypaste.ui.results.ResultsItem;

import co.jaltavo.app.core.data.comments.FeedItemSelector;
import co.jaltavo.app.core.model.titles.bulktitles.BulkActionOverride;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

public final class ResultsClickListener implements View.OnClickListener {
    public final int kind;
    public final ResultsFragment fragment;

    public ResultsClickListener(ResultsFragment resultsFragment, int i) {
        this.kind = i;
        this.fragment = resultsFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        ResultsFragment resultsFragment = this.fragment;
        switch (i) {
            case 0:
                ResultsViewModel viewModel = resultsFragment.getViewModel();
                BulkActionAdapter bulkActionAdapter = resultsFragment.navigator;
                // With no navigator, or with no action selected, the click does nothing.
                BulkAction selectedAction = bulkActionAdapter == null ? null : bulkActionAdapter.getSelectedAction();
                if (selectedAction != null) {
                    List items = viewModel.resultsState.getValue().getData();
                    // Data can be null; falling back to the empty list means the action is applied
                    // with no overrides instead of failing.
                    if (items == null) {
                        items = EmptyList.INSTANCE;
                    }
                    Iterable iterable = (Iterable) items;
                    // Collect the overrides the user set on individual results.
                    ArrayList<BulkActionOverride> arrayList = new ArrayList<>();
                    for (Object obj : iterable) {
                        BulkActionOverride bulkActionOverride = ((ResultsItem) obj).getOverride();
                        if (bulkActionOverride != null) {
                            arrayList.add(bulkActionOverride);
                        }
                    }
                    // Items without an override are skipped. For example, three results where only
                    // the second has an override send a one-element list.
                    viewModel.applyBulkActions(selectedAction, arrayList);
                    return;
                }
                return;
            case 1:
                resultsFragment.cancelLatestBatch();
                return;
            case 2:
                resultsFragment.cancelLatestBatch();
                return;
            default:
                resultsFragment.getViewModel().resultsState.refresh();
                return;
        }
    }
}
