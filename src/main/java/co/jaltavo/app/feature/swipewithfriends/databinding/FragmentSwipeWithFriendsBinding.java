/*
 * Holds the swipe-with-friends layout's frame root and its three required children, a linear
 * layout, a toolbar and a Compose host view, as final fields. The static bind finds each child
 * under a given root and builds the binding through the private constructor once all three are
 * found. getRoot hands back the frame with its own type.
 */
package co.jaltavo.app.feature.swipewithfriends.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.feature.swipewithfriends.R;

public final class FragmentSwipeWithFriendsBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final LinearLayout linearLayout;

    public final Toolbar toolbar;

    public final ComposeView composeContainer;

    private FragmentSwipeWithFriendsBinding(FrameLayout rootView, LinearLayout linearLayout, Toolbar toolbar, ComposeView composeContainer) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.toolbar = toolbar;
        this.composeContainer = composeContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentSwipeWithFriendsBinding bind(View rootView) {
        int id;
        // The labelled block gives every lookup one exit. A null result breaks out with id still
        // set to that lookup's id, so the error below names the first missing view. For example, a
        // root lacking only the toolbar reports toolbar and never searches for compose_container.
        missingId: {
            id = R.id.linear_layout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.compose_container;
            ComposeView composeContainer = ViewBindings.findChildViewById(rootView, id);
            if (composeContainer == null) {
                break missingId;
            }
            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new FragmentSwipeWithFriendsBinding((FrameLayout) rootView, linearLayout, toolbar, composeContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
