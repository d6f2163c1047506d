/*
 * Binds the phone-number sign-in layout: its phone input and the button that asks for the code,
 * found by bind and held in final fields; a missing view throws with its resource name.
 */
package co.jaltavo.app.feature.welcome.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import co.jaltavo.app.core.ui.textinput.PhoneInputLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.feature.welcome.R;

/**
 * Binding for fragment_sign_in_phone: the phone number field (also read as the phone layout) and
 * the button that asks for the code.
 */
public final class FragmentSignInPhoneBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Found under the id phone_input_layout, not under a phone_input id.
     */
    @NonNull
    public final PhoneInputLayout phoneInput;

    @NonNull
    public final Button button;

    /** The same view as phoneInput. */
    @NonNull
    public final PhoneInputLayout phoneLayout;

    private FragmentSignInPhoneBinding(@NonNull final LinearLayout rootView, @NonNull final PhoneInputLayout phoneInput, @NonNull final Button button) {
        this.root = rootView;
        this.phoneInput = phoneInput;
        this.button = button;
        this.phoneLayout = phoneInput;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSignInPhoneBinding bind(@NonNull final View rootView) {
        // Lookups run phone layout first, then button; if the phone layout is absent the button is
        // never looked up and id still names phone_input_layout in the message.
        int id = R.id.phone_input_layout;
        final PhoneInputLayout phoneInput = ViewBindings.findChildViewById(rootView, id);
        if (phoneInput != null) {
            id = R.id.button;
            final Button button = ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                // Both views were found here; the root itself is cast to LinearLayout without a
                // check, so another root type throws ClassCastException.
                return new FragmentSignInPhoneBinding((LinearLayout) rootView, phoneInput, button);
            }
        }
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
