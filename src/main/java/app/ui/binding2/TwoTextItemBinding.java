/*
 * Inflates the two-text item layout without attaching it and binds its title and subtitle
 * TextViews. The parent is optional and is used only for layout params, so the caller must add the
 * returned root to a hierarchy. A missing title or subtitle throws a NullPointerException naming
 * the resource, with title checked first.
 */
package app.ui.binding2;

import co.jaltavo.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * @noinspection unused
 */
public final class TwoTextItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    private TwoTextItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * parent may be null; the method never attaches the view, whatever is passed.
     */
    @NonNull
    public static TwoTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // With a non-null parent the root gets layout params from the XML, while with a null
        // parent they are not applied; in both cases the view stays detached.
        final View rootView = inflater.inflate(R.layout.vitem_two_text, parent, false);

        final int vId_titleText = R.id.titleText;
        final TextView titleText = ViewBindings.findChildViewById(rootView, vId_titleText);
        if (titleText == null) {
            String resourceName = rootView.getResources().getResourceName(vId_titleText);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final int vId_subtitleText = R.id.subtitleText;
        final TextView subtitleText = ViewBindings.findChildViewById(rootView, vId_subtitleText);
        if (subtitleText == null) {
            String resourceName = rootView.getResources().getResourceName(vId_subtitleText);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The root must be a ConstraintLayout, or the cast throws ClassCastException.
        return new TwoTextItemBinding((ConstraintLayout) rootView, titleText, subtitleText);
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the detached inflated root, which the caller is responsible for adding to a
        // parent.
        return rootView;
    }
}
