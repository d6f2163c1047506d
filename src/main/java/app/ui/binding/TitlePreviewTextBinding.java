/*
 * Inflates the title_preview_text layout, adds it to a PromotionContentView parent and binds the
 * TextView found under description, with the layout's own ConstraintLayout as root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.jaltavo.app.R;
import co.jaltavo.app.feature.main.ui.titlepreview.view.PromotionContentView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitlePreviewTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView text;

    private TitlePreviewTextBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final TextView textView
    ) {
        this.root = rootView;
        this.text = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static TitlePreviewTextBinding inflate(
        @NonNull final LayoutInflater inflater,
        @NonNull final PromotionContentView parent
    ) {
        // Passing parent with attachToRoot false gives the view the parent's layout params; the
        // addView on the next line is what attaches it, so it stays in parent even if the lookup
        // fails.
        final View root = inflater.inflate(R.layout.title_preview_text, parent, false);
        parent.addView(root);
        final TextView textView;
        final int id = R.id.description;
        textView = ViewBindings.findChildViewById(root, id);
        if (textView == null) {
            final String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(resourceName)
            );
        }
        // Here root is the inflated layout, not parent, and it must be a ConstraintLayout for the
        // cast to succeed.
        return new TitlePreviewTextBinding((ConstraintLayout) root, textView);
    }
}
