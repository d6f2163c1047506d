/*
 * Binds an already inflated view instead of inflating a layout, so the passed view must itself be
 * the NestedScrollView root. Both a RecyclerView and a QueueToolbarView child must be present
 * before the binding is built.
 */
package app.ui.binding4;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.R;
import co.jaltavo.app.core.ui.view.QueueToolbarView;

public final class ListToolbarBinding implements ViewBinding {

    public final RecyclerView recyclerView;

    public final NestedScrollView scrollView;

    private ListToolbarBinding(NestedScrollView scrollView, RecyclerView recyclerView, QueueToolbarView toolbar) {
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
    }

    /**
     * A failing lookup leaves id on the missing view's resource, so a missing queueToolbar
     * produces a message naming R.id.queueToolbar.
     */
    public static ListToolbarBinding bind(View view) {
        int id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (recyclerView != null) {
            id = R.id.queueToolbar;
            QueueToolbarView toolbar = (QueueToolbarView) ViewBindings.findChildViewById(view, R.id.queueToolbar);
            if (toolbar != null) {
                // A root that is not a NestedScrollView throws ClassCastException at this cast.
                return new ListToolbarBinding((NestedScrollView) view, recyclerView, toolbar);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return this.scrollView;
    }
}
