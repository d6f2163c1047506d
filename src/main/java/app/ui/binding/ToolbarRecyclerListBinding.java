/*
 * Gives typed access to the Epoxy recycler and toolbar inside an inflated ConstraintLayout root.
 * bind searches for the recycler, then the toolbar, and returns a binding only when both are
 * present; otherwise it throws a NullPointerException whose message is built from the missing ID's
 * resource name.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.core.ui.view.QueueToolbarView;

import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * Has the same field names and types as ToolbarRecyclerBinding, and bind uses the same two IDs, so
 * either class can bind a root that contains both views.
 */
public final class ToolbarRecyclerListBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final EpoxyRecyclerView recyclerView;

    public final QueueToolbarView toolbar;

    private ToolbarRecyclerListBinding(ConstraintLayout rootView, EpoxyRecyclerView recyclerView,
            QueueToolbarView toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ToolbarRecyclerListBinding bind(View rootView) {
        int id;
        missingId: {
            id = 2131362257;
            EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131363262;
            QueueToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ToolbarRecyclerListBinding((ConstraintLayout) rootView, recyclerView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
