/*
 * Holds the views of the phone code screen, found once by bind and then read through final fields.
 * bind looks up the code input layout, the code input and the resend button in that order and
 * stops at the first one absent. It then throws with that view's resource name instead of
 * returning a partly filled binding.
 */
package co.jaltavo.app.feature.welcome.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.feature.welcome.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for fragment_phone_verification: the code field with its layout and the resend button.
 */
public final class FragmentPhoneVerificationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextInputLayout codeInputLayout;

    @NonNull
    public final TextInputEditText codeInput;

    @NonNull
    public final Button resendButton;

    private FragmentPhoneVerificationBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final TextInputLayout codeInputLayout,
        @NonNull final TextInputEditText codeInput,
        @NonNull final Button resendButton
    ) {
        this.root = rootView;
        this.codeInputLayout = codeInputLayout;
        this.codeInput = codeInput;
        this.resendButton = resendButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentPhoneVerificationBinding bind(@NonNull final View rootView) {
        // Each step reassigns id before its lookup, so when the nesting falls through id is the
        // first id not found; with the layout and the code field present but no resend button, the
        // message names resend_button.
        int id = R.id.code_input_layout;
        final TextInputLayout codeInputLayout = ViewBindings.findChildViewById(rootView, id);
        if (codeInputLayout != null) {
            id = R.id.code_input;
            final TextInputEditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput != null) {
                id = R.id.resend_button;
                final Button resendButton = ViewBindings.findChildViewById(rootView, id);
                if (resendButton != null) {
                    // rootView must be a LinearLayout; the cast throws ClassCastException
                    // otherwise.
                    return new FragmentPhoneVerificationBinding((LinearLayout) rootView, codeInputLayout, codeInput,
                        resendButton);
                }
            }
        }
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
