/*
 * Binds a ConstraintLayout that holds a TextView, a QueueSearchView and an EpoxyRecyclerView. It
 * checks for each in that order and throws NullPointerException with the resource name of the
 * first one missing. The text view must exist, but the constructor does not keep it, so only the
 * root, the search view and the list are exposed.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.jaltavo.app.core.ui.search.QueueSearchView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final QueueSearchView searchView;

    public final EpoxyRecyclerView recyclerView;

    private SearchBinding(ConstraintLayout root, TextView emptyView, QueueSearchView searchView, EpoxyRecyclerView recyclerView) {
        this.root = root;
        this.searchView = searchView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SearchBinding bind(View v) {
        int id;
        // Lookup order decides what is reported: if the text view and the search view are both
        // absent, only 2131362410 is named.
        TextView emptyView = (TextView) ViewBindings.findChildViewById(v, 2131362410);
        if (emptyView != null) {
            QueueSearchView searchView = (QueueSearchView) ViewBindings.findChildViewById(v, 2131362904);
            if (searchView != null) {
                EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(v, 2131363257);
                if (recyclerView != null) {
                    // v itself is cast to become the root, so bind needs a ConstraintLayout.
                    return new SearchBinding((ConstraintLayout) v, emptyView, searchView, recyclerView);
                }
                id = 2131363257;
            } else {
                id = 2131362904;
            }
        } else {
            id = 2131362410;
        }
        String resourceName = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
