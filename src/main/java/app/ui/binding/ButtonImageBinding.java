/*
 * Inflates the button_image layout without a parent and exposes its ConstraintLayout root, a
 * Button and a ShapeableImageView. inflate finds button first and then rounded_image, and the
 * first one missing aborts with a NullPointerException carrying that ID's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.jaltavo.app.R;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button button;

    @NonNull
    public final ShapeableImageView image;

    private ButtonImageBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final Button buttonView,
        @NonNull final ShapeableImageView imageView
    ) {
        this.root = rootView;
        this.button = buttonView;
        this.image = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ButtonImageBinding inflate(@NonNull final LayoutInflater inflater) {
        final View rootView = inflater.inflate(R.layout.button_image, null, false);
        final Button buttonView;
        // id tracks the lookup in progress: if button is found but rounded_image is not, id is
        // rounded_image when the error message is built below.
        int id = R.id.button;
        buttonView = ViewBindings.findChildViewById(rootView, id);
        if (buttonView != null) {
            final ShapeableImageView imageView;
            id = R.id.rounded_image;
            imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                // The root cast requires the layout's root element to be a ConstraintLayout; any
                // other type throws ClassCastException after both lookups succeeded.
                return new ButtonImageBinding((ConstraintLayout) rootView, buttonView, imageView);
            }
        }
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
            "Missing required view with ID: "
                .concat(resourceName)
        );
    }
}
