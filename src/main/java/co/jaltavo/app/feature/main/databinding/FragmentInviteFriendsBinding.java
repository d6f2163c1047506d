/*
 * Wraps an existing view tree rooted at a LinearLayout and exposes four children as typed final
 * fields: a QueueSearchView, a TabLayout, a ViewPager2 and an EpoxyRecyclerView. bind builds an
 * instance only when all four are found.
 */
package co.jaltavo.app.feature.main.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import co.jaltavo.app.core.ui.search.QueueSearchView;
import co.jaltavo.app.feature.main.R;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.tabs.TabLayout;

/** Binding for fragment_invite_friends: search, tabs, pager and the search results list. */
public final class FragmentInviteFriendsBinding implements ViewBinding {
    /**
     * The view given to bind, held as a LinearLayout; getRoot returns it as a plain View.
     */
    public final LinearLayout rootView;

    public final QueueSearchView searchView;

    public final TabLayout tabs;

    public final ViewPager2 pager;

    public final EpoxyRecyclerView userList;

    private FragmentInviteFriendsBinding(LinearLayout rootView, QueueSearchView searchView,
            TabLayout tabs, ViewPager2 pager, EpoxyRecyclerView userList) {
        this.rootView = rootView;
        this.searchView = searchView;
        this.tabs = tabs;
        this.pager = pager;
        this.userList = userList;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Each nested check runs only if the lookup before it succeeded, and id is reassigned before
     * every lookup. On falling out of the nesting, id therefore names the first view not found.
     * Example: a missing pager leaves id at R.id.pager, and userList is never looked up.
     */
    public static FragmentInviteFriendsBinding bind(View rootView) {
        int id = R.id.search_view;
        QueueSearchView searchView = ViewBindings.findChildViewById(rootView, id);
        if (searchView != null) {
            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs != null) {
                id = R.id.pager;
                ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
                if (pager != null) {
                    id = R.id.user_list;
                    EpoxyRecyclerView userList = ViewBindings.findChildViewById(rootView, id);
                    if (userList != null) {
                        return new FragmentInviteFriendsBinding((LinearLayout) rootView, searchView, tabs, pager, userList);
                    }
                }
            }
        }
        // getResourceName turns the int id into a name of the form package:id/entry for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
