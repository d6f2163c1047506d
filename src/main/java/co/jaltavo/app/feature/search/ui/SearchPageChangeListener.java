package co.jaltavo.app.feature.search.ui;

import androidx.viewpager2.widget.ViewPager2;

import reflection.CountriesSheetState;

/**
 * Turns toolbar filtering on for page 0 and off for page 1.
 */
public final class SearchPageChangeListener extends ViewPager2.f_2 {
    public final SearchFragment fragment;

    public SearchPageChangeListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void c(int position) {
        SearchFragment fragment = this.fragment;
        if (position != 0) {
            if (position != 1) {
                // Positions other than 0 and 1 leave the filtering state as it is.
                return;
            }
            CountriesSheetState[] properties = SearchFragment.DELEGATED_PROPERTIES;
            fragment.getBinding().searchToolbar.setEnableFiltering(false);
            return;
        }
        CountriesSheetState[] properties = SearchFragment.DELEGATED_PROPERTIES;
        fragment.getBinding().searchToolbar.setEnableFiltering(true);
    }
}
