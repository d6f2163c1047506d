/*
 * Binds an inflated ConstraintLayout to its message text view and Epoxy recycler. bind checks the
 * message view first and the recycler second, throwing a NullPointerException with the resource
 * name of whichever is missing first, then casts the root and builds the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class TextRecyclerBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView messageView;

    public final EpoxyRecyclerView recyclerView;

    private TextRecyclerBinding(ConstraintLayout rootView, TextView messageView,
            EpoxyRecyclerView recyclerView) {
        this.rootView = rootView;
        this.messageView = messageView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * If both children are missing, only the message view's ID is reported, because the first null
     * breaks out before the recycler is searched.
     */
    public static TextRecyclerBinding bind(View rootView) {
        int id;
        missingId: {
            id = 2131363237;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            id = 2131363329;
            EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new TextRecyclerBinding((ConstraintLayout) rootView, messageView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
