/*
 * Holds typed references to the set-new-password views under a LinearLayout root. The class has no
 * inflate, so the caller inflates the layout and passes its root to bind. bind looks up the four
 * children in a fixed order and keeps the id of the last one it tried in id, so the failure
 * message names the first view that is missing.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.R;
import co.jaltavo.app.core.ui.view.QueueToolbarView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for fragment_set_new_password: the toolbar, the new password field, the link back and
 * the confirm button.
 */
public final class FragmentSetNewPasswordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final QueueToolbarView toolbar;

    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final TextView returnLabel;

    @NonNull
    public final Button button;

    private FragmentSetNewPasswordBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final QueueToolbarView toolbar,
        @NonNull final TextInputEditText passwordInput,
        @NonNull final TextView returnLabel,
        @NonNull final Button button
    ) {
        this.root = rootView;
        this.toolbar = toolbar;
        this.passwordInput = passwordInput;
        this.returnLabel = returnLabel;
        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSetNewPasswordBinding bind(@NonNull final View rootView) {
        // The lookup order is toolbar, password_input, return_label, button. Each id is assigned
        // before its lookup, so id is still correct when the error is thrown.
        int id = R.id.toolbar;
        final QueueToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.password_input;
            final TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput != null) {
                id = R.id.return_label;
                final TextView returnLabel = ViewBindings.findChildViewById(rootView, id);
                if (returnLabel != null) {
                    id = R.id.button;
                    final Button button = ViewBindings.findChildViewById(rootView, id);
                    if (button != null) {
                        // The root must be a LinearLayout; any other type throws
                        // ClassCastException, and only after all four children were found.
                        return new FragmentSetNewPasswordBinding((LinearLayout) rootView, toolbar, passwordInput,
                            returnLabel, button);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the toolbar was found but the
        // field was not, id holds R.id.password_input.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
