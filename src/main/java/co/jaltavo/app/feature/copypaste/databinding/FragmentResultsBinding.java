/*
 * Binds the results screen under a MotionLayout root: a toolbar, a scroll view, a title text, a
 * RecyclerView of bulk actions, an Epoxy list of titles, and cancel and confirm buttons. bind
 * looks up the seven children in that order and builds the holder only if all are found. Otherwise
 * it throws a NullPointerException with the first missing id's name.
 */
package co.jaltavo.app.feature.copypaste.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.R;
import co.jaltavo.app.core.ui.view.QueueToolbarView;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class FragmentResultsBinding implements ViewBinding {
    /**
     * The view given to bind; getRoot returns it typed as a MotionLayout.
     */
    public final MotionLayout motionRoot;

    public final QueueToolbarView toolbar;

    public final NestedScrollView scrollView;

    public final TextView titleView;

    public final RecyclerView rvBulkActions;

    public final EpoxyRecyclerView titlesList;

    public final Button cancelButton;

    public final Button confirmButton;

    private FragmentResultsBinding(MotionLayout motionRoot, QueueToolbarView toolbar, NestedScrollView scrollView, TextView titleView,
            RecyclerView rvBulkActions, EpoxyRecyclerView titlesList, Button cancelButton, Button confirmButton) {
        this.motionRoot = motionRoot;
        this.toolbar = toolbar;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.rvBulkActions = rvBulkActions;
        this.titlesList = titlesList;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @Override
    public MotionLayout getRoot() {
        return motionRoot;
    }

    public static FragmentResultsBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id left on that view, which skips the
        // return and reaches the throw.
        missingId: {
            id = R.id.toolbar;
            // Lookups search the root's descendants, not the root itself, so the MotionLayout's
            // own id is never matched.
            QueueToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.rv_bulk_actions;
            RecyclerView rvBulkActions = ViewBindings.findChildViewById(rootView, id);
            // For example, if only rv_bulk_actions is absent, the first three lookups pass and the
            // message names rv_bulk_actions; titles_list and the later views are not checked.
            if (rvBulkActions == null) {
                break missingId;
            }
            id = R.id.titles_list;
            EpoxyRecyclerView titlesList = ViewBindings.findChildViewById(rootView, id);
            if (titlesList == null) {
                break missingId;
            }
            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.confirm_button;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            // The cast throws ClassCastException when the root is not a MotionLayout.
            return new FragmentResultsBinding((MotionLayout) rootView, toolbar, scrollView, titleView, rvBulkActions, titlesList,
                    cancelButton, confirmButton);
        }
        // Turns the int id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
