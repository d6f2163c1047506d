/*
 * Binds the reset-password layout's views to final fields through the static bind method, the only
 * path to the private constructor. Four views are looked up in order: the layout, the e-mail
 * field, the return label and the button. The first absent one stops the lookup and is reported by
 * resource name in a NullPointerException.
 */
package co.jaltavo.app.feature.welcome.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.feature.welcome.R;

/**
 * Binding for fragment_reset_password: the e-mail field in its layout, the link back and the
 * button that asks for the reset e-mail (also read as the submit button).
 */
public final class FragmentResetPasswordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextInputLayout textInputLayout;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextView returnLabel;

    @NonNull
    public final Button button;

    /** The same view as button. */
    @NonNull
    public final Button submitButton;

    /**
     * Takes one Button and stores it in both button and submitButton, so callers may use either
     * name; a listener or state set through one shows on the other.
     */
    private FragmentResetPasswordBinding(@NonNull final LinearLayout rootView, @NonNull final TextInputLayout textInputLayout, @NonNull final TextInputEditText emailInput, @NonNull final TextView returnLabel, @NonNull final Button button) {
        this.root = rootView;
        this.textInputLayout = textInputLayout;
        this.emailInput = emailInput;
        this.returnLabel = returnLabel;
        this.button = button;
        this.submitButton = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentResetPasswordBinding bind(@NonNull final View rootView) {
        // id tracks the lookup in progress so the exception names the view that was not found, for
        // example return_label when the layout and e-mail field exist but the label does not.
        int id = R.id.text_input_layout;
        final TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
        if (textInputLayout != null) {
            id = R.id.email_input;
            final TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput != null) {
                id = R.id.return_label;
                final TextView returnLabel = ViewBindings.findChildViewById(rootView, id);
                if (returnLabel != null) {
                    id = R.id.button;
                    final Button button = ViewBindings.findChildViewById(rootView, id);
                    if (button != null) {
                        // Reached only when all four lookups returned non-null; the root is cast
                        // to LinearLayout without a check.
                        return new FragmentResetPasswordBinding((LinearLayout) rootView, textInputLayout, emailInput, returnLabel, button);
                    }
                }
            }
        }
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
