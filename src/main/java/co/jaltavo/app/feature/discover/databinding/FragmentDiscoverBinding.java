/*
 * Wraps an existing view tree and exposes two of its children, a QueueSearchView and an
 * EpoxyRecyclerView, as typed final fields. bind finds each child by id in that order, then either
 * returns a binding holding both or throws.
 */
package co.jaltavo.app.feature.discover.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.R;
import co.jaltavo.app.core.ui.search.QueueSearchView;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class FragmentDiscoverBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final QueueSearchView searchView;

    public final EpoxyRecyclerView epoxyRecyclerView;

    private FragmentDiscoverBinding(LinearLayout rootView, QueueSearchView searchView, EpoxyRecyclerView epoxyRecyclerView) {
        this.rootView = rootView;
        this.searchView = searchView;
        this.epoxyRecyclerView = epoxyRecyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentDiscoverBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this block to the throw below. Since id still holds the
        // id being looked up, the message names the first missing view.
        missingId: {
            id = R.id.search_view;
            QueueSearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }
            id = R.id.epoxy_recycler_view;
            EpoxyRecyclerView epoxyRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (epoxyRecyclerView == null) {
                break missingId;
            }
            // The cast assumes the root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new FragmentDiscoverBinding((LinearLayout) rootView, searchView, epoxyRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
