/*
 * Wraps an existing view tree rooted at a LinearLayout and exposes its QueueSearchView, TabLayout
 * and ViewPager2 as final fields. bind finds them in that order and builds the binding only when
 * all three are present.
 */
package co.jaltavo.app.feature.search.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import co.jaltavo.app.core.ui.search.QueueSearchView;
import co.jaltavo.app.feature.search.R;

import com.google.android.material.tabs.TabLayout;

/** The search screen: the search bar, the titles/people tabs and their pager. */
public final class FragmentSearchBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final QueueSearchView searchView;

    public final TabLayout tabLayout;

    public final ViewPager2 pager;

    private FragmentSearchBinding(LinearLayout rootView, QueueSearchView searchView, TabLayout tabLayout,
            ViewPager2 pager) {
        this.rootView = rootView;
        this.searchView = searchView;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The nested checks stop at the first null, and id then still holds that view's id.
     * getResourceName turns it into a name of the form package:id/entry for the
     * NullPointerException message. Example: with no tab_layout, the pager is never looked up and
     * the message ends in id/tab_layout.
     */
    public static FragmentSearchBinding bind(View rootView) {
        int id = R.id.search_view;
        QueueSearchView searchView = ViewBindings.findChildViewById(rootView, id);
        if (searchView != null) {
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout != null) {
                id = R.id.pager;
                ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
                if (pager != null) {
                    return new FragmentSearchBinding((LinearLayout) rootView, searchView, tabLayout, pager);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
