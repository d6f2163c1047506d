/*
 * Wraps an existing view tree rooted at a LinearLayout and exposes its title TextView and
 * EpoxyRecyclerView as final fields. bind returns a binding only when both are found under the
 * root and throws otherwise.
 */
package co.jaltavo.app.feature.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.feature.main.R;

import com.airbnb.epoxy.EpoxyRecyclerView;

/** Binding for fragment_invite_friends_tab: the tab's title and its user list. */
public final class FragmentInviteFriendsTabBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView title;

    public final EpoxyRecyclerView recyclerView;

    private FragmentInviteFriendsTabBinding(LinearLayout rootView, TextView title,
            EpoxyRecyclerView recyclerView) {
        this.rootView = rootView;
        this.title = title;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The title lookup uses R.id.tab_title, not an id named title. If it fails, id stays at that
     * value and the message names tab_title, not recycler_view.
     */
    public static FragmentInviteFriendsTabBinding bind(View rootView) {
        int id = R.id.tab_title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = R.id.recycler_view;
            EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                // Throws ClassCastException if the root is not a LinearLayout.
                return new FragmentInviteFriendsTabBinding((LinearLayout) rootView, title, recyclerView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
