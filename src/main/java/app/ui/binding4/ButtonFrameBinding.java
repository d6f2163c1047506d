/*
 * Inflates the button_frame layout and binds its single required ImageButton, giving callers typed
 * access to it and to the FrameLayout root.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.R;

public final class ButtonFrameBinding implements ViewBinding {

    /**
     * Looked up under R.id.frameButton, not under an id matching the field name.
     */
    public final ImageButton closeButton;

    public final FrameLayout rootView;

    private ButtonFrameBinding(FrameLayout rootView, ImageButton closeButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
    }

    public static ButtonFrameBinding inflate(final LayoutInflater inflater, final ViewGroup parent) {
        // Passing false leaves the inflated view detached, so the caller must add getRoot() to a
        // parent itself.
        View rootView = inflater.inflate(R.layout.button_frame, parent, false);
        ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.frameButton);
        if (closeButton != null) {
            return new ButtonFrameBinding((FrameLayout) rootView, closeButton);
        }
        // Reached only when the button is absent; the full resource name of the missing id goes
        // into the exception message.
        String missingId = rootView.getResources().getResourceName(R.id.frameButton);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
