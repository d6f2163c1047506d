/*
 * Binds an existing view whose root is a CoordinatorLayout to its ViewPager2 under pager and its
 * TabLayout under tabs. bind inflates nothing; it looks up pager first, then tabs, and throws a
 * NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import co.jaltavo.app.R;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PagerTabsBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TabLayout tabs;

    private PagerTabsBinding(
        @NonNull final CoordinatorLayout rootView,
        @NonNull final ViewPager2 pagerView,
        @NonNull final TabLayout tabLayout
    ) {
        this.root = rootView;
        this.pager = pagerView;
        this.tabs = tabLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static PagerTabsBinding bind(@NonNull final View rootView) {
        int id;
        final ViewPager2 pagerView;
        // id changes before each lookup, so if pager exists but tabs does not, the message names
        // tabs.
        id = R.id.pager;
        pagerView = ViewBindings.findChildViewById(rootView, id);
        if (pagerView != null) {
            final TabLayout tabLayout;
            id = R.id.tabs;
            tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout != null) {
                // A root that is not a CoordinatorLayout fails this cast after both children were
                // found.
                return new PagerTabsBinding((CoordinatorLayout) rootView, pagerView, tabLayout);
            }
        }
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
            "Missing required view with ID: "
                .concat(resourceName)
        );
    }
}
