/*
 * Wraps an inflated password-reset layout so callers reach its root and its button as typed
 * fields; bind is the only way to build one, and it throws rather than return a binding with a
 * null view.
 */
package co.jaltavo.app.feature.welcome.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.feature.welcome.R;

/**
 * Binding for fragment_password_reset: the button back to sign-in.
 */
public final class FragmentPasswordResetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button button;

    private FragmentPasswordResetBinding(@NonNull final LinearLayout rootView, @NonNull final Button button) {
        this.root = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentPasswordResetBinding bind(@NonNull final View rootView) {
        // id stays set to the id being looked up, so the exception below names the view that was
        // not found.
        int id = R.id.button;
        final Button button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            // The root is cast without a check, so a root that is not a LinearLayout throws
            // ClassCastException.
            return new FragmentPasswordResetBinding((LinearLayout) rootView, button);
        }
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
