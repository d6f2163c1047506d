/*
 * Supplies the filter fragment's dependencies by kind. Kind 0 turns the navigation flags into
 * injection parameters. Kind 1 creates an ActivityChromeObserver. Kinds 2 to 5, and the default,
 * each set one list to a fixed size and return a FilterAdapter whose callbacks reach the fragment
 * through FilterFragmentCallback. The kind-to-list mapping differs from the bottom sheet
 * supplier's, so the numbers must not be shared between the two.
 */
package co.jaltavo.app.feature.filter.ui;

import co.jaltavo.app.feature.filter.ui.adapter.FilterAdapter;
import injection.Parameters;
import ui.fragment.ActivityChromeObserver;

public final class FilterFragmentSupplier implements functions.ComposeLambda0 {
    // Selects which supplier body this instance runs.
    public final int kind;
    public final FilterFragment sheet;

    public FilterFragmentSupplier(FilterFragment filterFragment, int kind) {
        this.kind = kind;
        this.sheet = filterFragment;
    }

    @Override
    public final Object get() {
        FilterFragment filterFragment = this.sheet;
        switch (this.kind) {
            case 0:
                properties.CountriesSheetState[] countriesSheetStateArr = FilterFragment.$$delegatedProperties;
                // getNavArgs() is called once for each of the two values.
                return Parameters.parametersOf(filterFragment.getNavArgs().isSpinnerMode, filterFragment.getNavArgs().resetFilters);
            case 1:
                properties.CountriesSheetState[] countriesSheetStateArr2 = FilterFragment.$$delegatedProperties;
                return new ActivityChromeObserver(filterFragment, false, 2, null);
            case 2:
                properties.CountriesSheetState[] countriesSheetStateArr3 = FilterFragment.$$delegatedProperties;
                filterFragment.getBinding7().yearList.setHasFixedSize(true);
                // Here kind 2 builds the year list, whereas in the bottom sheet supplier kind 2
                // builds ratings.
                return new FilterAdapter(new FilterFragmentCallback(filterFragment, 5), null, 2, null);
            case 3:
                properties.CountriesSheetState[] countriesSheetStateArr4 = FilterFragment.$$delegatedProperties;
                filterFragment.getBinding7().typeList.setHasFixedSize(true);
                return new FilterAdapter(new FilterFragmentCallback(filterFragment, 3), null, 2, null);
            case 4:
                properties.CountriesSheetState[] countriesSheetStateArr5 = FilterFragment.$$delegatedProperties;
                filterFragment.getBinding7().genreList.setHasFixedSize(true);
                return new FilterAdapter(new FilterFragmentCallback(filterFragment, 4), null, 2, null);
            case 5:
                properties.CountriesSheetState[] countriesSheetStateArr6 = FilterFragment.$$delegatedProperties;
                filterFragment.getBinding7().providerList.setHasFixedSize(true);
                // Only the provider adapter gets a second callback, using callback kinds 0 and 1.
                return new FilterAdapter(new FilterFragmentCallback(filterFragment, 0), new FilterFragmentCallback(filterFragment, 1));
            // Any kind above 5 lands here; for example, kind 6 yields the rating adapter.
            default:
                properties.CountriesSheetState[] countriesSheetStateArr7 = FilterFragment.$$delegatedProperties;
                filterFragment.getBinding7().ratingList.setHasFixedSize(true);
                return new FilterAdapter(new FilterFragmentCallback(filterFragment, 2), null, 2, null);
        }
    }
}
