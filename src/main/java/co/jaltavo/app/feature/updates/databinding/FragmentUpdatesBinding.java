/*
 * Gives typed access to the updates layout's linear root and its four required children: the tab
 * strip, the pull-to-refresh container, the pager and a progress bar. bind searches under the
 * passed root in that order and constructs the binding only when each lookup succeeds. Otherwise
 * it throws a NullPointerException naming the first view it could not find.
 */
package co.jaltavo.app.feature.updates.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import co.jaltavo.app.feature.updates.R;

import com.google.android.material.tabs.TabLayout;

/** The updates screen: its five tabs, the pager of their lists under pull-to-refresh, the spinner. */
public final class FragmentUpdatesBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TabLayout tabs;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final ViewPager2 pager;

    public final ProgressBar progressBar;

    private FragmentUpdatesBinding(LinearLayout rootView, TabLayout tabs, SwipeRefreshLayout swipeRefreshLayout,
            ViewPager2 pager, ProgressBar progressBar) {
        this.rootView = rootView;
        this.tabs = tabs;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.pager = pager;
        this.progressBar = progressBar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentUpdatesBinding bind(View rootView) {
        // id is reassigned before each lookup, so when one returns null and control falls past the
        // nested ifs, id holds that view's id and the later views are never searched. For example,
        // a missing pager leaves progress_bar unchecked.
        int id = R.id.tabs;
        TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
        if (tabs != null) {
            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout != null) {
                id = R.id.pager;
                ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
                if (pager != null) {
                    id = R.id.progress_bar;
                    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                    if (progressBar != null) {
                        // A root that is not a LinearLayout fails this cast with
                        // ClassCastException.
                        return new FragmentUpdatesBinding((LinearLayout) rootView, tabs, swipeRefreshLayout, pager,
                                progressBar);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
