/*
 * Wraps an inflated ConstraintLayout holding a pager, a search view, a tab layout and an Epoxy
 * recycler, exposing each as a public field. bind finds the four children in a fixed sequence and
 * throws a NullPointerException naming the first ID that has no view; only when all four exist is
 * the root cast and the binding built.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import co.jaltavo.app.core.ui.search.QueueSearchView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.tabs.TabLayout;

public final class SearchTabsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final QueueSearchView searchView;

    public final TabLayout tabLayout;

    public final EpoxyRecyclerView recyclerView;

    public final ViewPager2 viewPager;

    /**
     * Parameter order differs from field declaration order; the call in bind passes arguments in
     * this parameter order, and because the four child types all differ, a misplaced argument
     * fails to compile rather than miswiring a field.
     */
    private SearchTabsBinding(ConstraintLayout rootView, ViewPager2 viewPager,
            QueueSearchView searchView, TabLayout tabLayout, EpoxyRecyclerView recyclerView) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.searchView = searchView;
        this.tabLayout = tabLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static SearchTabsBinding bind(View rootView) {
        int id;
        missingId: {
            id = 2131362742;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = 2131362909;
            QueueSearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = 2131363066;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = 2131363329;
            EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new SearchTabsBinding((ConstraintLayout) rootView, viewPager, searchView, tabLayout, recyclerView);
        }
        // The name lookup runs only on the failure path, after a break has left id at the missing
        // view's value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
