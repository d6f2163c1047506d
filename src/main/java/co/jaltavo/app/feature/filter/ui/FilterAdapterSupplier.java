/*
 * Builds, on each get() call, one dependency for the filter bottom sheet, chosen by kind. Kind 0
 * packs the spinner-mode and reset flags from the navigation arguments into injection parameters.
 * Kind 1 makes an ActivityChromeObserver for the sheet. Kinds 2 to 4, and any higher kind, each
 * mark one list fixed-size, then return a FilterAdapter that reports back to the sheet through
 * FilterToggleListener. Kind numbers here do not match those in FilterToggleListener.
 */
package co.jaltavo.app.feature.filter.ui;

import androidx.navigation.NavArgsLazy;
import co.jaltavo.app.feature.filter.ui.adapter.FilterAdapter;
import injection.Parameters;
import kotlin.Lazy;
import ui.fragment.ActivityChromeObserver;

public final class FilterAdapterSupplier implements functions.ComposeLambda0 {
    // Selects which supplier body this instance runs.
    public final int kind;
    public final FilterBottomSheetFragment sheet;

    public FilterAdapterSupplier(FilterBottomSheetFragment filterBottomSheetFragment, int kind) {
        this.kind = kind;
        this.sheet = filterBottomSheetFragment;
    }

    @Override
    public final Object get() {
        FilterBottomSheetFragment filterBottomSheetFragment = this.sheet;
        switch (this.kind) {
            case 0:
                properties.CountriesSheetState[] countriesSheetStateArr = FilterBottomSheetFragment.$$delegatedProperties;
                NavArgsLazy navArgsLazy = filterBottomSheetFragment.navArgs;
                // Both flags are read through the same Lazy, which yields one arguments object
                // after its first access.
                return Parameters.parametersOf(((FilterFragmentArgs) ((Lazy) navArgsLazy).getValue()).isSpinnerMode, ((FilterFragmentArgs) ((Lazy) navArgsLazy).getValue()).resetFilters);
            case 1:
                properties.CountriesSheetState[] countriesSheetStateArr2 = FilterBottomSheetFragment.$$delegatedProperties;
                return new ActivityChromeObserver(filterBottomSheetFragment, false, 2, null);
            case 2:
                properties.CountriesSheetState[] countriesSheetStateArr3 = FilterBottomSheetFragment.$$delegatedProperties;
                // Adapter kinds change the view as a side effect: get() marks the list fixed-size
                // before returning the adapter.
                filterBottomSheetFragment.getBinding6().ratingList.setHasFixedSize(true);
                // The rating list uses toggle kind 3, type uses 4, and genre uses 2, yet all three
                // run the same button refresh in FilterToggleListener.
                return new FilterAdapter(new FilterToggleListener(filterBottomSheetFragment, 3), null, 2, null);
            case 3:
                properties.CountriesSheetState[] countriesSheetStateArr4 = FilterBottomSheetFragment.$$delegatedProperties;
                filterBottomSheetFragment.getBinding6().typeList.setHasFixedSize(true);
                return new FilterAdapter(new FilterToggleListener(filterBottomSheetFragment, 4), null, 2, null);
            case 4:
                properties.CountriesSheetState[] countriesSheetStateArr5 = FilterBottomSheetFragment.$$delegatedProperties;
                filterBottomSheetFragment.getBinding6().genreList.setHasFixedSize(true);
                return new FilterAdapter(new FilterToggleListener(filterBottomSheetFragment, 2), null, 2, null);
            // Every kind above 4 ends here; for example, kind 5 builds the provider adapter.
            default:
                properties.CountriesSheetState[] countriesSheetStateArr6 = FilterBottomSheetFragment.$$delegatedProperties;
                filterBottomSheetFragment.getBinding6().providerList.setHasFixedSize(true);
                // Only the provider adapter gets a second listener. Kind 0 refreshes the buttons,
                // and kind 1 runs the streaming-provider update that can redirect to
                // authentication.
                return new FilterAdapter(new FilterToggleListener(filterBottomSheetFragment, 0), new FilterToggleListener(filterBottomSheetFragment, 1));
        }
    }
}
