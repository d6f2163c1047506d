/*
 * Binds the swap-title bottom sheet: a search view and an Epoxy list are looked up under a
 * LinearLayout root, and bind fails with a NullPointerException that names the first missing id.
 */
package co.jaltavo.app.feature.copypaste.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.R;
import co.jaltavo.app.core.ui.search.QueueSearchView;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class BottomSheetSwapTitleBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final QueueSearchView searchView;

    public final EpoxyRecyclerView recyclerView;

    private BottomSheetSwapTitleBinding(LinearLayout rootView, QueueSearchView searchView, EpoxyRecyclerView recyclerView) {
        this.rootView = rootView;
        this.searchView = searchView;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetSwapTitleBinding bind(View rootView) {
        int id;
        // Breaking out of this block skips the return and leaves id naming the view that was not
        // found.
        missingId: {
            id = R.id.search_view;
            QueueSearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            // If the search view was found but this list was not, id now holds recycler_view, so
            // the message names the list.
            EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new BottomSheetSwapTitleBinding((LinearLayout) rootView, searchView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
