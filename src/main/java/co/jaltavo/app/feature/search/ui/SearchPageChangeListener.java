/*
 * Turns search view filtering on or off as ViewPager2 changes page, reading the fragment's binding
 * on each selection.
 */
package co.jaltavo.app.feature.search.ui;

import androidx.viewpager2.widget.ViewPager2;

public final class SearchPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final SearchFragment fragment;

    public SearchPageChangeListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void onPageSelected(int position) {
        SearchFragment fragment = this.fragment;
        // Page 0 enables filtering, page 1 disables it, and any other position leaves the setting
        // as it was.
        if (position != 0) {
            if (position != 1) {
                return;
            }
            fragment.getBinding().searchView.setEnableFiltering(false);
            return;
        }
        fragment.getBinding().searchView.setEnableFiltering(true);
    }
}
