/*
 * Binds the sign-up screen's logo, sign-in button, Snapchat and Google rows and name text to final
 * fields through bind. Lookups are chained in that order, and the first absent view aborts the
 * chain with a NullPointerException naming it.
 */
package co.jaltavo.app.feature.welcome.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.feature.welcome.R;

/**
 * Binding for fragment_sign_up: the logo, the sign-on buttons and the legal text.
 */
public final class FragmentSignUpBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final Button signInButton;

    /**
     * The provider entries are LinearLayout rows, not Buttons; a view of another type under
     * snapchat_button or google_button fails with ClassCastException at the lookup.
     */
    @NonNull
    public final LinearLayout snapchatButton;

    @NonNull
    public final LinearLayout googleButton;

    /**
     * The screen's only TextView, looked up last under name_text.
     */
    @NonNull
    public final TextView nameText;

    private FragmentSignUpBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final ImageView logo,
        @NonNull final Button signInButton,
        @NonNull final LinearLayout snapchatButton,
        @NonNull final LinearLayout googleButton,
        @NonNull final TextView nameText
    ) {
        this.root = rootView;
        this.logo = logo;
        this.signInButton = signInButton;
        this.snapchatButton = snapchatButton;
        this.googleButton = googleButton;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSignUpBinding bind(@NonNull final View rootView) {
        // Order matters for the error: id is reassigned before each lookup, so with logo and
        // sign_in_button present and snapchat_button missing, the message names snapchat_button
        // and the Google and name lookups do not run.
        int id = R.id.logo;
        final ImageView logo = ViewBindings.findChildViewById(rootView, id);
        if (logo != null) {
            id = R.id.sign_in_button;
            final Button signInButton = ViewBindings.findChildViewById(rootView, id);
            if (signInButton != null) {
                id = R.id.snapchat_button;
                final LinearLayout snapchatButton = ViewBindings.findChildViewById(rootView, id);
                if (snapchatButton != null) {
                    id = R.id.google_button;
                    final LinearLayout googleButton = ViewBindings.findChildViewById(rootView, id);
                    if (googleButton != null) {
                        id = R.id.name_text;
                        final TextView nameText = ViewBindings.findChildViewById(rootView, id);
                        if (nameText != null) {
                            // All five views exist here; the root is cast unchecked to
                            // LinearLayout.
                            return new FragmentSignUpBinding((LinearLayout) rootView, logo, signInButton,
                                snapchatButton, googleButton, nameText);
                        }
                    }
                }
            }
        }
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
