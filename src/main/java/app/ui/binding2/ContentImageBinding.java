/*
 * Inflates the message image layout straight into the given MessageView and checks that both an
 * image view and a label view exist. It keeps parent as the root, along with the label.
 */
package app.ui.binding2;

import co.jaltavo.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import co.jaltavo.app.core.ui.content.MessageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * @noinspection unused
 */
public final class ContentImageBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView label;

    private ContentImageBinding(
        @NonNull final View rootView,
        @NonNull final ImageView image,
        @NonNull final TextView label
    ) {
        // rootView is the MessageView given to inflate, not a separately inflated view.
        this.rootView = rootView;

        this.label = label;
    }

    @NonNull
    public static ContentImageBinding inflate(@NonNull final LayoutInflater inflater, @NonNull final MessageView parent) {
        // The two-argument inflate attaches the inflated views to parent, so the ids below are
        // searched on parent itself.
        inflater.inflate(R.layout.cview_message_image, parent);

        final int vId_image = R.id.image;
        final ImageView image = ViewBindings.findChildViewById(parent, vId_image);
        // A missing image or label throws a NullPointerException naming the resource, while the
        // inflated views remain attached to parent.
        if (image == null) {
            String resourceName = parent.getResources().getResourceName(vId_image);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final int vId_label = R.id.label;
        final TextView label = ViewBindings.findChildViewById(parent, vId_label);
        if (label == null) {
            String resourceName = parent.getResources().getResourceName(vId_label);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // getRoot will return the MessageView passed in.
        return new ContentImageBinding(parent, image, label);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
