/*
 * Inflates the skin tone layout, adds it under the given EmojiSkinTonePicker, and binds a nested
 * ConstraintLayout container, a title and six MaterialButtons. These are the default, light,
 * medium-light, medium, medium-dark and dark buttons. inflate checks the eight views in that order
 * and throws a NullPointerException naming the first missing resource; by then the inflated root
 * is already a child of parent. Callers use the public fields directly, and getRoot returns the
 * outer inflated ConstraintLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.jaltavo.app.R;
import co.jaltavo.app.core.ui.skintone.EmojiSkinTonePicker;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * @noinspection unused
 */
public final class SkinTonePickerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A ConstraintLayout found inside the root by id container; it is distinct from rootView
     * itself.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * Holds the TextView with id title.
     */
    @NonNull
    public final TextView title;

    /**
     * Six tone buttons follow, each bound from an id of the same name, running from buttonDefault
     * through buttonDark.
     */
    @NonNull
    public final MaterialButton buttonDefault;

    @NonNull
    public final MaterialButton buttonLight;

    @NonNull
    public final MaterialButton buttonMediumLight;

    @NonNull
    public final MaterialButton buttonMedium;

    @NonNull
    public final MaterialButton buttonMediumDark;

    @NonNull
    public final MaterialButton buttonDark;

    /**
     * Parameters follow the lookup order in inflate, and each one is stored unchanged in the field
     * of the same name.
     */
    private SkinTonePickerBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final ConstraintLayout container,
        @NonNull final TextView title,
        @NonNull final MaterialButton buttonDefault,
        @NonNull final MaterialButton buttonLight,
        @NonNull final MaterialButton buttonMediumLight,
        @NonNull final MaterialButton buttonMedium,
        @NonNull final MaterialButton buttonMediumDark,
        @NonNull final MaterialButton buttonDark
    ) {
        this.rootView = rootView;

        // The six tone buttons are assigned one to one below; reordering arguments at the call
        // site would swap buttons without any error.
        this.container = container;
        this.title = title;
        this.buttonDefault = buttonDefault;
        this.buttonLight = buttonLight;
        this.buttonMediumLight = buttonMediumLight;
        this.buttonMedium = buttonMedium;
        this.buttonMediumDark = buttonMediumDark;
        this.buttonDark = buttonDark;
    }

    @NonNull
    public static SkinTonePickerBinding inflate(@NonNull final LayoutInflater inflater, @NonNull final EmojiSkinTonePicker parent) {
        // Passing parent with attachToRoot false yields layout params fitting parent, while the
        // attach is left to addView.
        final View rootView = inflater.inflate(R.layout.cview_skin_tone, parent, false);
        // Added before the lookups, so a missing view still leaves the inflated child in parent;
        // repeated inflate calls add repeated children.
        parent.addView(rootView);

        final int vId_container = R.id.container;
        // Searches the inflated root's subtree; container must be a descendant of rootView, not
        // rootView itself.
        final ConstraintLayout container = ViewBindings.findChildViewById(rootView, vId_container);
        if (container == null) {
            String resourceName = rootView.getResources().getResourceName(vId_container);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final int vId_title = R.id.title;
        final TextView title = ViewBindings.findChildViewById(rootView, vId_title);
        if (title == null) {
            String resourceName = rootView.getResources().getResourceName(vId_title);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The button checks run from default toward dark; for example, a layout missing both
        // buttonLight and buttonDark reports only buttonLight.
        final int vId_buttonDefault = R.id.buttonDefault;
        final MaterialButton buttonDefault = ViewBindings.findChildViewById(rootView, vId_buttonDefault);
        if (buttonDefault == null) {
            String resourceName = rootView.getResources().getResourceName(vId_buttonDefault);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final int vId_buttonLight = R.id.buttonLight;
        final MaterialButton buttonLight = ViewBindings.findChildViewById(rootView, vId_buttonLight);
        if (buttonLight == null) {
            String resourceName = rootView.getResources().getResourceName(vId_buttonLight);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // buttonMediumLight is the fifth of the eight checks.
        final int vId_buttonMediumLight = R.id.buttonMediumLight;
        final MaterialButton buttonMediumLight = ViewBindings.findChildViewById(rootView, vId_buttonMediumLight);
        if (buttonMediumLight == null) {
            String resourceName = rootView.getResources().getResourceName(vId_buttonMediumLight);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final int vId_buttonMedium = R.id.buttonMedium;
        final MaterialButton buttonMedium = ViewBindings.findChildViewById(rootView, vId_buttonMedium);
        if (buttonMedium == null) {
            String resourceName = rootView.getResources().getResourceName(vId_buttonMedium);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final int vId_buttonMediumDark = R.id.buttonMediumDark;
        final MaterialButton buttonMediumDark = ViewBindings.findChildViewById(rootView, vId_buttonMediumDark);
        if (buttonMediumDark == null) {
            String resourceName = rootView.getResources().getResourceName(vId_buttonMediumDark);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // buttonDark is the last check; passing it means all eight fields will be non-null.
        final int vId_buttonDark = R.id.buttonDark;
        final MaterialButton buttonDark = ViewBindings.findChildViewById(rootView, vId_buttonDark);
        if (buttonDark == null) {
            String resourceName = rootView.getResources().getResourceName(vId_buttonDark);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Casts the root to ConstraintLayout, throwing ClassCastException for any other root type.
        return new SkinTonePickerBinding(
            (ConstraintLayout) rootView,
            container,
            title,
            buttonDefault,
            buttonLight,
            buttonMediumLight,
            buttonMedium,
            buttonMediumDark,
            buttonDark
        );
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the outer inflated ConstraintLayout, not the EmojiSkinTonePicker.
        return rootView;
    }
}
