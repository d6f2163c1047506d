/*
 * Inflates the empty-feed layout directly into the given EmptyFeedView and binds a title, a
 * message and a button found among parent's children. Lookups run as title, button, message, and
 * the first missing id throws a NullPointerException with its resource name. The EmptyFeedView
 * itself serves as the root.
 */
package app.ui.binding2;

import co.jaltavo.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import co.jaltavo.app.core.ui.view.EmptyFeedView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * @noinspection unused
 */
public final class EmptyFeedBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView message;

    @NonNull
    public final Button button;

    /**
     * The constructor takes the button before the message, unlike the field order; inflate passes
     * its arguments in this parameter order.
     */
    private EmptyFeedBinding(
        @NonNull View rootView,
        @NonNull TextView title,
        @NonNull Button button,
        @NonNull TextView message
    ) {
        this.rootView = rootView;
        this.title = title;
        this.message = message;
        this.button = button;
    }

    @NonNull
    public static EmptyFeedBinding inflate(
        @NonNull final LayoutInflater inflater,
        @NonNull final EmptyFeedView parent
    ) {
        // Attaches the inflated views to parent, so every lookup below searches parent.
        inflater.inflate(R.layout.cview_empty_feed, parent);

        final int vId_title = R.id.title;
        final TextView title = ViewBindings.findChildViewById(parent, vId_title);
        // On failure the message is the fixed prefix followed by the full package:type/entry
        // resource name; the views inflated so far stay in parent.
        if (title == null) {
            String resourceName = parent.getResources().getResourceName(vId_title);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final int vId_button = R.id.button;
        final Button button = ViewBindings.findChildViewById(parent, vId_button);
        if (button == null) {
            String resourceName = parent.getResources().getResourceName(vId_button);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // message is checked last, after title and button.
        final int vId_message = R.id.message;
        final TextView message = ViewBindings.findChildViewById(parent, vId_message);
        if (message == null) {
            String resourceName = parent.getResources().getResourceName(vId_message);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // parent becomes rootView, so getRoot yields the EmptyFeedView.
        return new EmptyFeedBinding(parent, title, button, message);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
