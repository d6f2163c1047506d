/*
 * Sets each search tab's label for TabLayoutMediator, drawing the text from string resources by
 * tab position.
 */
package co.jaltavo.app.feature.search.ui;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;


public final class SearchTabTitleProvider implements TabLayoutMediator.TabConfigurationStrategy {
    public final SearchFragment fragment;

    public SearchTabTitleProvider(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        Fragment fragment = this.fragment;
        String string;
        // Only positions 0 and 1 have titles; position 2 or any other throws
        // IllegalArgumentException, so adding a tab needs a new branch here.
        if (position != 0) {
            if (position != 1) {
                throw new IllegalArgumentException("Illegal tab position, max is 2");
            }
            // Position 1 reads one string resource, position 0 another.
            string = fragment.getString(2132018158);
        } else {
            string = fragment.getString(2132018126);
        }
        tab.setText(string);
    }
}
