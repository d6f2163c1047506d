/*
 * Click handler for the full-screen filter fragment. Kind 0 returns a null result. Any other kind
 * resyncs the filter list selection, passes that list to mutableFilters, and refreshes the apply
 * button. The clicked view is ignored.
 */
package co.jaltavo.app.feature.filter.ui;

import android.view.View;

public final class FilterFragmentClickListener implements View.OnClickListener {
    // Selects which click handler this instance runs.
    public final int kind;
    public final FilterFragment sheet;

    public FilterFragmentClickListener(FilterFragment filterFragment, int kind) {
        this.kind = kind;
        this.sheet = filterFragment;
    }

    @Override
    public final void onClick(View view) {
        FilterFragment filterFragment = this.sheet;
        switch (this.kind) {
            case 0:
                properties.CountriesSheetState[] countriesSheetStateArr = FilterFragment.$$delegatedProperties;
                // Null is the only value passed here, so no filters travel with this result.
                filterFragment.returnResult(null);
                return;
            default:
                properties.CountriesSheetState[] countriesSheetStateArr2 = FilterFragment.$$delegatedProperties;
                FilterViewModel filterViewModel = filterFragment.getFilterViewModel();
                // Syncing comes before publishing, so the list handed to mutableFilters is the
                // already synced object.
                FilterViewModel.syncFilterSelection(filterViewModel.getFilterList());
                filterViewModel.mutableFilters.l(filterViewModel.getFilterList());
                // The apply button updates only after the view model holds the synced list.
                FilterFragment.updateApplyButton$default(filterFragment, false, 2);
                return;
        }
    }
}
