/*
 * Wraps an existing view tree rooted at a LinearLayout and exposes its EpoxyRecyclerView and
 * AndroidX Toolbar as final fields. bind fills them from the root and throws when either is
 * absent.
 */
package co.jaltavo.app.feature.main.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.feature.main.R;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class FragmentToolbarAndEpoxyListBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final EpoxyRecyclerView epoxyRecyclerView;

    /**
     * This is the appcompat Toolbar class. A view with this id of another class would throw
     * ClassCastException when bind assigns the lookup result.
     */
    public final Toolbar toolbar;

    private FragmentToolbarAndEpoxyListBinding(LinearLayout rootView, EpoxyRecyclerView epoxyRecyclerView,
            Toolbar toolbar) {
        this.rootView = rootView;
        this.epoxyRecyclerView = epoxyRecyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The list is checked first, so if both views are absent only its id is reported.
     */
    public static FragmentToolbarAndEpoxyListBinding bind(View rootView) {
        int id = R.id.epoxy_recycler_view;
        EpoxyRecyclerView epoxyRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (epoxyRecyclerView != null) {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                return new FragmentToolbarAndEpoxyListBinding((LinearLayout) rootView, epoxyRecyclerView, toolbar);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
