/*
 * Wraps an existing view tree rooted at a LinearLayout and exposes its EpoxyRecyclerView and
 * QueueToolbarView as final fields, which bind finds under the root.
 */
package co.jaltavo.app.feature.main.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.core.ui.view.QueueToolbarView;
import co.jaltavo.app.feature.main.R;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class FragmentNotificationsBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final EpoxyRecyclerView recyclerView;

    public final QueueToolbarView toolbar;

    private FragmentNotificationsBinding(LinearLayout rootView, EpoxyRecyclerView recyclerView,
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
     * The list is looked up before the toolbar, so when both are absent only R.id.recyclerView is
     * reported and the toolbar lookup never runs.
     */
    public static FragmentNotificationsBinding bind(View rootView) {
        int id = R.id.recyclerView;
        EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.toolbar;
            QueueToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                // The cast needs the root to be a LinearLayout, else it throws ClassCastException;
                // the fields are set only once both lookups returned non-null.
                return new FragmentNotificationsBinding((LinearLayout) rootView, recyclerView, toolbar);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
