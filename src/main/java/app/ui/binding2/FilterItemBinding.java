/*
 * Inflates the filter item layout, adds it under the given FilterItemView, and binds two AppCompat
 * image views and one AppCompat text view from inside it. The checks run in the order iconPrimary,
 * iconSecondary, label. The first missing view throws a NullPointerException naming its resource.
 * getRoot returns the inflated ConstraintLayout.
 */
package app.ui.binding2;

import co.jaltavo.app.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.jaltavo.app.core.ui.view.FilterItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * @noinspection unused
 */
public final class FilterItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconPrimary;

    @NonNull
    public final AppCompatImageView iconSecondary;

    @NonNull
    public final AppCompatTextView label;

    private FilterItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iconPrimary, @NonNull AppCompatImageView iconSecondary, @NonNull AppCompatTextView label) {
        this.rootView = rootView;
        this.iconPrimary = iconPrimary;
        this.iconSecondary = iconSecondary;
        this.label = label;
    }

    @NonNull
    public static FilterItemBinding inflate(@NonNull final LayoutInflater inflater, @NonNull FilterItemView parent) {
        // attachToRoot false gives the root layout params for parent without attaching it; the
        // next line adds it.
        final View rootView = inflater.inflate(R.layout.vitem_filter, parent, false);
        // Attached before the lookups, so a failed check still leaves the inflated view inside
        // parent.
        parent.addView(rootView);

        final int vId_iconPrimary = R.id.iconPrimary;
        // Searches the inflated root's subtree only, so other children of parent cannot match.
        final AppCompatImageView iconPrimary = ViewBindings.findChildViewById(rootView, vId_iconPrimary);
        if (iconPrimary == null) {
            String resourceName = rootView.getResources().getResourceName(vId_iconPrimary);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final int vId_iconSecondary = R.id.iconSecondary;
        final AppCompatImageView iconSecondary = ViewBindings.findChildViewById(rootView, vId_iconSecondary);
        if (iconSecondary == null) {
            String resourceName = rootView.getResources().getResourceName(vId_iconSecondary);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // label is checked last; a layout missing an icon never reaches this lookup.
        final int vId_label = R.id.label;
        final AppCompatTextView label = ViewBindings.findChildViewById(rootView, vId_label);
        if (label == null) {
            String resourceName = rootView.getResources().getResourceName(vId_label);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The cast requires the layout root to be a ConstraintLayout, or it throws
        // ClassCastException.
        return new FilterItemBinding((ConstraintLayout) rootView, iconPrimary, iconSecondary, label);
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the inflated child, not the FilterItemView.
        return rootView;
    }
}
