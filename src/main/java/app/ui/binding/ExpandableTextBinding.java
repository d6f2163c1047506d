/*
 * Inflates the expandable_text layout into a TitleView parent, which then serves as the binding
 * root, and exposes the ExpandableTextView found under expandable_description.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import co.jaltavo.app.R;
import co.jaltavo.app.core.ui.expandabletextview.ExpandableTextView;
import co.jaltavo.app.feature.main.ui.titlepreview.view.TitleView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExpandableTextBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final ExpandableTextView description;

    private ExpandableTextBinding(
        @NonNull final View rootView,
        @NonNull final ExpandableTextView expandableTextView
    ) {
        this.root = rootView;
        this.description = expandableTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ExpandableTextBinding inflate(
        @NonNull final LayoutInflater inflater,
        @NonNull final TitleView parent
    ) {
        // Attaching to parent makes the inflated views children of parent, which is why the lookup
        // and the error's resource name both go through parent rather than a returned view.
        inflater.inflate(R.layout.expandable_text, parent);
        final int id = R.id.expandable_description;
        final ExpandableTextView description = ViewBindings.findChildViewById(parent, id);
        // With only one required view a plain null check is enough; a missing description throws
        // before any binding is created.
        if (description == null) {
            final String resourceName = parent.getResources().getResourceName(id);
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(resourceName)
            );
        }
        return new ExpandableTextBinding(parent, description);
    }
}
