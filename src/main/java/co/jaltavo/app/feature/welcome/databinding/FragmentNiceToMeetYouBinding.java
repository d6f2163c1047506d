/*
 * Gives typed access to the nice-to-meet-you form under a scroll root: the profile image, three
 * text views, the name edit text, a skin-tone picker, the bio layout and edit text, and the Done
 * button. bind looks the nine children up one by one in a nested chain and builds the binding
 * through the private constructor only when every lookup succeeds. All fields are public and
 * final, so callers read views straight off the binding, and getRoot returns the scroll root typed
 * as View.
 */
package co.jaltavo.app.feature.welcome.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import co.jaltavo.app.core.ui.skintone.EmojiSkinTonePicker;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.feature.welcome.R;

/**
 * Binding for fragment_nice_to_meet_you: the profile photo and its three ways to change it, the
 * name, the skin tone picker, the bio and the Done button.
 */
public final class FragmentNiceToMeetYouBinding implements ViewBinding {
    /**
     * The root is the view handed to bind, cast to ScrollView, and not the result of a lookup.
     */
    @NonNull
    public final ScrollView root;

    @NonNull
    public final ShapeableImageView profilePic;

    @NonNull
    public final TextView changeProfilePic;

    @NonNull
    public final TextView randomizeProfilePic;

    @NonNull
    public final TextView bitmojiProfilePic;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final EmojiSkinTonePicker skinTonePicker;

    @NonNull
    public final TextInputLayout bioInputLayout;

    @NonNull
    public final TextInputEditText bioInput;

    @NonNull
    public final Button bioDoneButton;

    /**
     * Ten views arrive by position, so the order must match the call in bind. Three parameters are
     * TextViews and two are TextInputEditTexts, so swapping two of a type would compile and wire
     * the wrong views.
     */
    private FragmentNiceToMeetYouBinding(@NonNull final ScrollView rootView, @NonNull final ShapeableImageView profilePic, @NonNull final TextView changeProfilePic, @NonNull final TextView randomizeProfilePic, @NonNull final TextView bitmojiProfilePic, @NonNull final TextInputEditText nameInput, @NonNull final EmojiSkinTonePicker skinTonePicker, @NonNull final TextInputLayout bioInputLayout, @NonNull final TextInputEditText bioInput, @NonNull final Button bioDoneButton) {
        this.root = rootView;
        this.profilePic = profilePic;
        this.changeProfilePic = changeProfilePic;
        this.randomizeProfilePic = randomizeProfilePic;
        this.bitmojiProfilePic = bitmojiProfilePic;
        this.nameInput = nameInput;
        this.skinTonePicker = skinTonePicker;
        this.bioInputLayout = bioInputLayout;
        this.bioInput = bioInput;
        this.bioDoneButton = bioDoneButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentNiceToMeetYouBinding bind(@NonNull final View rootView) {
        // The chain updates id before every lookup, so when one returns null and control drops
        // past the chain, id names that view and no later view is searched. For example, with only
        // bio_input absent, seven lookups succeed and the message names bio_input.
        int id = R.id.profile_pic;
        final ShapeableImageView profilePic = ViewBindings.findChildViewById(rootView, id);
        if (profilePic != null) {
            id = R.id.change_profile_pic;
            final TextView changeProfilePic = ViewBindings.findChildViewById(rootView, id);
            if (changeProfilePic != null) {
                id = R.id.randomize_profile_pic;
                final TextView randomizeProfilePic = ViewBindings.findChildViewById(rootView, id);
                if (randomizeProfilePic != null) {
                    id = R.id.bitmoji_profile_pic;
                    final TextView bitmojiProfilePic = ViewBindings.findChildViewById(rootView, id);
                    if (bitmojiProfilePic != null) {
                        id = R.id.name_input;
                        final TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
                        if (nameInput != null) {
                            id = R.id.skin_tone_picker;
                            final EmojiSkinTonePicker skinTonePicker = ViewBindings.findChildViewById(rootView, id);
                            if (skinTonePicker != null) {
                                // bioInputLayout is found on its own id, separate from bioInput;
                                // the name field's layout has no field here.
                                id = R.id.bio_input_layout;
                                final TextInputLayout bioInputLayout = ViewBindings.findChildViewById(rootView, id);
                                if (bioInputLayout != null) {
                                    id = R.id.bio_input;
                                    final TextInputEditText bioInput = ViewBindings.findChildViewById(rootView, id);
                                    if (bioInput != null) {
                                        id = R.id.bio_done_button;
                                        final Button bioDoneButton = ViewBindings.findChildViewById(rootView, id);
                                        if (bioDoneButton != null) {
                                            // The ScrollView cast runs only after all nine lookups
                                            // pass, so a wrong root type surfaces as
                                            // ClassCastException only when every child exists.
                                            return new FragmentNiceToMeetYouBinding((ScrollView) rootView, profilePic, changeProfilePic, randomizeProfilePic, bitmojiProfilePic, nameInput, skinTonePicker, bioInputLayout, bioInput, bioDoneButton);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the message ends with that view's full
        // resource name.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
