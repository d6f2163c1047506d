/*
 * Binds an inflated slide layout. bind finds the icon, title and body views by id and, only when
 * all three are present, builds the binding around the root cast to LinearLayout. The public
 * fields then give direct access to those views.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.R;

/**
 * Binding for scrollable_text: one onboarding slide, an image with a title and a body text.
 */
public final class ScrollableTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView bodyText;

    private ScrollableTextBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final ImageView iconImage,
        @NonNull final TextView titleText,
        @NonNull final TextView bodyText
    ) {
        this.root = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ScrollableTextBinding bind(@NonNull final View rootView) {
        // The ifs are nested so each lookup runs only after the previous one succeeded. id is
        // reassigned first, so on failure it still names the view that was missing. For example, a
        // missing title_text reports title_text, and body_text is never searched.
        int id = R.id.icon_image;
        final ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            id = R.id.title_text;
            final TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.body_text;
                final TextView bodyText = ViewBindings.findChildViewById(rootView, id);
                if (bodyText != null) {
                    // Throws ClassCastException if the root is not a LinearLayout.
                    return new ScrollableTextBinding((LinearLayout) rootView, iconImage, titleText, bodyText);
                }
            }
        }
        // Reached whenever any of the three lookups returned null.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
