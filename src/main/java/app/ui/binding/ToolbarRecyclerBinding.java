/*
 * Binds an inflated ConstraintLayout to its Epoxy recycler and toolbar view. bind looks up the
 * recycler, then the toolbar, stopping with a NullPointerException that names the first missing
 * ID, and casts the root to ConstraintLayout only once both are found.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.core.ui.view.QueueToolbarView;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class ToolbarRecyclerBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final EpoxyRecyclerView recyclerView;

    public final QueueToolbarView toolbar;

    private ToolbarRecyclerBinding(ConstraintLayout rootView, EpoxyRecyclerView recyclerView,
            QueueToolbarView toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * A root that is not a ConstraintLayout but has both children fails at the cast with a
     * ClassCastException rather than with the missing-view message.
     */
    public static ToolbarRecyclerBinding bind(View rootView) {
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

            return new ToolbarRecyclerBinding((ConstraintLayout) rootView, recyclerView, toolbar);
        }
        // id holds the recycler's ID if the first lookup failed, otherwise the toolbar's.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
