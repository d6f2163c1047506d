/*
 * Wraps an already-inflated ConstraintLayout and exposes its image view, recycler and action
 * button as typed fields. bind looks up the three children in order and throws a
 * NullPointerException naming the first one it cannot find, so a returned binding never has a null
 * field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.core.ui.NoPoolEpoxyRecyclerView;

public final class ImageRecyclerBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageButton actionButton;

    public final ImageView imageView;

    public final NoPoolEpoxyRecyclerView recyclerView;

    private ImageRecyclerBinding(ConstraintLayout rootView, ImageView imageView,
            NoPoolEpoxyRecyclerView recyclerView, ImageButton actionButton) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The caller must pass the layout's root; it is cast to ConstraintLayout only after all three
     * lookups succeed, so a root of another type that has every child fails with a
     * ClassCastException rather than the missing-view error.
     */
    public static ImageRecyclerBinding bind(View rootView) {
        int id;
        missingId: {
            id = 2131361921;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131362257;
            NoPoolEpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131362920;
            ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            return new ImageRecyclerBinding((ConstraintLayout) rootView, imageView, recyclerView, actionButton);
        }
        // Reached only through a break, with id left at the value of the lookup that returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
