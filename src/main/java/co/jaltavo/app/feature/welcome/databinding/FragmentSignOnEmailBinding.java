/*
 * Binds the e-mail sign-on layout's nine child views to final fields in a single bind call: the
 * titles, the e-mail and password fields with their layouts, the forgot-password label, the button
 * row and its button. bind checks each view in a fixed order and nests each later lookup inside
 * the previous null check, so one absent view stops the rest. The failure is a
 * NullPointerException carrying the resource name of that first absent view. A returned binding
 * always has all ten fields set, root included.
 */
package co.jaltavo.app.feature.welcome.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.feature.welcome.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for fragment_sign_on_email: title texts, the e-mail and password fields with their
 * layouts, the forgot-password link and the button row.
 */
public final class FragmentSignOnEmailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextInputLayout emailInputLayout;

    @NonNull
    public final TextInputEditText emailInput;

    /**
     * The password field and its TextInputLayout are separate views with separate ids,
     * password_input_layout and password_input; both must be present for bind to succeed.
     */
    @NonNull
    public final TextInputLayout passwordInputLayout;

    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final TextView forgotPasswordLabel;

    /**
     * A LinearLayout child distinct from root; button is looked up from rootView by its own id,
     * not taken from this row, so the lookup does not need it to sit inside the row.
     */
    @NonNull
    public final LinearLayout buttonRow;

    @NonNull
    public final Button button;

    /**
     * Private: instances come only from bind, which has already checked every argument for null.
     */
    private FragmentSignOnEmailBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final TextView titleText,
        @NonNull final TextView subtitleText,
        @NonNull final TextInputLayout emailInputLayout,
        @NonNull final TextInputEditText emailInput,
        @NonNull final TextInputLayout passwordInputLayout,
        @NonNull final TextInputEditText passwordInput,
        @NonNull final TextView forgotPasswordLabel,
        @NonNull final LinearLayout buttonRow,
        @NonNull final Button button
    ) {
        this.root = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emailInputLayout = emailInputLayout;
        this.emailInput = emailInput;
        this.passwordInputLayout = passwordInputLayout;
        this.passwordInput = passwordInput;
        this.forgotPasswordLabel = forgotPasswordLabel;
        this.buttonRow = buttonRow;
        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSignOnEmailBinding bind(@NonNull final View rootView) {
        // Lookup order is title, subtitle, e-mail layout, e-mail field, password layout, password
        // field, forgot label, button row, button. id always holds the one being tried, so if only
        // password_input is absent the later lookups are skipped and the message names
        // password_input.
        int id = R.id.title_text;
        final TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.subtitle_text;
            final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                id = R.id.email_input_layout;
                final TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
                if (emailInputLayout != null) {
                    id = R.id.email_input;
                    final TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
                    if (emailInput != null) {
                        id = R.id.password_input_layout;
                        final TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
                        if (passwordInputLayout != null) {
                            id = R.id.password_input;
                            final TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
                            if (passwordInput != null) {
                                id = R.id.forgot_password_label;
                                final TextView forgotPasswordLabel = ViewBindings.findChildViewById(rootView, id);
                                if (forgotPasswordLabel != null) {
                                    id = R.id.button_row;
                                    final LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
                                    if (buttonRow != null) {
                                        id = R.id.button;
                                        final Button button = ViewBindings.findChildViewById(rootView, id);
                                        if (button != null) {
                                            // Reached only after all nine checks pass; the
                                            // unchecked cast requires the layout's root to be a
                                            // LinearLayout.
                                            return new FragmentSignOnEmailBinding((LinearLayout) rootView, titleText,
                                                subtitleText, emailInputLayout, emailInput, passwordInputLayout,
                                                passwordInput, forgotPasswordLabel, buttonRow, button);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared failure path for every level of the nesting; it reads the id left by the last
        // assignment above.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
