/*
 * Gives the sign-in screen's root and seven child views to callers as final fields, filled once by
 * bind. bind looks up the logo, the three provider rows, then the phone, e-mail and sign-up
 * buttons, nesting each lookup in the previous one's null check. Any absent view ends the chain
 * with a NullPointerException naming it, so a returned binding never holds a null field.
 */
package co.jaltavo.app.feature.welcome.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.feature.welcome.R;

/**
 * Binding for fragment_sign_in: the logo and the ways to sign in (Google, Snapchat, Apple, phone,
 * e-mail), and the way to sign up.
 */
public final class FragmentSignInBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView logo;

    /**
     * The Google, Snapchat and Apple entries are typed LinearLayout, not Button; the views under
     * these ids must be LinearLayouts, or the assignment after the lookup throws
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout googleButton;

    @NonNull
    public final LinearLayout snapchatButton;

    @NonNull
    public final LinearLayout appleButton;

    @NonNull
    public final Button phoneButton;

    @NonNull
    public final Button emailButton;

    @NonNull
    public final Button signUpButton;

    private FragmentSignInBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView logo, @NonNull final LinearLayout googleButton, @NonNull final LinearLayout snapchatButton, @NonNull final LinearLayout appleButton, @NonNull final Button phoneButton, @NonNull final Button emailButton, @NonNull final Button signUpButton) {
        this.root = rootView;
        this.logo = logo;
        this.googleButton = googleButton;
        this.snapchatButton = snapchatButton;
        this.appleButton = appleButton;
        this.phoneButton = phoneButton;
        this.emailButton = emailButton;
        this.signUpButton = signUpButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSignInBinding bind(@NonNull final View rootView) {
        // id is reassigned before every lookup and read only after the chain fails, so it holds
        // the first id not found; if phone_button is absent, the e-mail and sign-up lookups never
        // run and the message names phone_button.
        int id = R.id.logo;
        final ImageView logo = ViewBindings.findChildViewById(rootView, id);
        if (logo != null) {
            id = R.id.google_button;
            final LinearLayout googleButton = ViewBindings.findChildViewById(rootView, id);
            if (googleButton != null) {
                id = R.id.snapchat_button;
                final LinearLayout snapchatButton = ViewBindings.findChildViewById(rootView, id);
                if (snapchatButton != null) {
                    id = R.id.apple_button;
                    final LinearLayout appleButton = ViewBindings.findChildViewById(rootView, id);
                    if (appleButton != null) {
                        id = R.id.phone_button;
                        final Button phoneButton = ViewBindings.findChildViewById(rootView, id);
                        if (phoneButton != null) {
                            id = R.id.email_button;
                            final Button emailButton = ViewBindings.findChildViewById(rootView, id);
                            if (emailButton != null) {
                                id = R.id.sign_up_button;
                                final Button signUpButton = ViewBindings.findChildViewById(rootView, id);
                                if (signUpButton != null) {
                                    return new FragmentSignInBinding((LinearLayout) rootView, logo, googleButton, snapchatButton, appleButton, phoneButton, emailButton, signUpButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its package:type/entry name for the message; it throws
        // Resources.NotFoundException if the id is not a known resource.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
