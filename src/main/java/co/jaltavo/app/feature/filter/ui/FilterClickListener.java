/*
 * Handles clicks in the filter bottom sheet. Kind 0 returns the filter result. Any other kind
 * resyncs the selection on the view model's filter list, hands that list to mutableFilters, then
 * refreshes the sheet's buttons. The view argument is never read.
 */
package co.jaltavo.app.feature.filter.ui;

import android.view.View;

public final class FilterClickListener implements View.OnClickListener {
    // Selects which click handler this instance runs.
    public final int kind;
    public final FilterBottomSheetFragment sheet;

    public FilterClickListener(FilterBottomSheetFragment filterBottomSheetFragment, int kind) {
        this.kind = kind;
        this.sheet = filterBottomSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        FilterBottomSheetFragment filterBottomSheetFragment = this.sheet;
        switch (this.kind) {
            case 0:
                properties.CountriesSheetState[] countriesSheetStateArr = FilterBottomSheetFragment.$$delegatedProperties;
                filterBottomSheetFragment.returnFilterResult();
                return;
            default:
                properties.CountriesSheetState[] countriesSheetStateArr2 = FilterBottomSheetFragment.$$delegatedProperties;
                FilterViewModel filterViewModel = filterBottomSheetFragment.getFilterViewModel();
                // The selection is synced on the list first, and the same list object is then
                // passed to mutableFilters.
                FilterViewModel.syncFilterSelection(filterViewModel.getFilterList());
                filterViewModel.mutableFilters.l(filterViewModel.getFilterList());
                // Buttons are refreshed last, after the view model has received the updated list.
                FilterBottomSheetFragment.updateFilterButtons$default(filterBottomSheetFragment, false, 2);
                return;
        }
    }
}
