/*
 * Binds an existing view with a ConstraintLayout root to three children: the ViewPager2 under
 * search_pager, the QueueSearchView under search_view and the TabLayout under search_tabs. bind
 * checks them in that order, stops at the first missing one and throws a NullPointerException with
 * its resource name; it inflates nothing.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import co.jaltavo.app.R;
import co.jaltavo.app.core.ui.search.QueueSearchView;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchPagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final QueueSearchView searchView;

    @NonNull
    public final TabLayout tabs;

    private SearchPagerBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final ViewPager2 pagerView,
        @NonNull final QueueSearchView searchView,
        @NonNull final TabLayout tabLayout
    ) {
        this.root = rootView;
        this.pager = pagerView;
        this.searchView = searchView;
        this.tabs = tabLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static SearchPagerBinding bind(@NonNull View rootView) {

        // id is overwritten before each lookup, so on failure it names the first absent child;
        // with search_pager and search_view present but search_tabs missing, the message names
        // search_tabs.
        int id = R.id.search_pager;
        final ViewPager2 pagerView =
            ViewBindings.findChildViewById(rootView, id);
        if (pagerView != null) {
            final QueueSearchView searchView;
            id = R.id.search_view;
            searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView != null) {
                final TabLayout tabLayout;
                id = R.id.search_tabs;
                tabLayout = ViewBindings.findChildViewById(rootView, id);
                if (tabLayout != null) {
                    // The ConstraintLayout cast happens only after all three lookups succeed, so a
                    // wrong root type shows up as ClassCastException.
                    return new SearchPagerBinding(
                        (ConstraintLayout) rootView,
                        pagerView,
                        searchView,
                        tabLayout
                    );
                }
            }
        }
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
            "Missing required view with ID: "
                .concat(resourceName)
        );
    }
}
