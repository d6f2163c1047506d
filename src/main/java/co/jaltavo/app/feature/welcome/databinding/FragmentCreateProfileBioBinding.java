/*
 * Gives typed access to the profile form under a scroll root: toolbar, photo and its change link,
 * text input layouts, a phone input, two autocomplete pickers, a Done button and a cancel/save
 * row. bind resolves the sixteen children through find, which throws on the first missing id, and
 * passes them to the private constructor. That constructor also stores five of them under a second
 * field, so each such pair, like saveButton and submitButton, points to one view.
 */
package co.jaltavo.app.feature.welcome.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.core.ui.textinput.PhoneInputLayout;
import co.jaltavo.app.core.ui.view.QueueToolbarView;
import co.jaltavo.app.feature.welcome.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for fragment_create_profile_bio, shared by CreateProfileBioFragment and
 * EditProfileFragment. The edit screen reads some fields under a second name, as its code does:
 * the display name field is also addressLayout (its text goes through the display name
 * validator), the gender field also zipLayout (the sixth watched field), the birth-year and
 * gender pickers also countryField and stateField (the edit screen fills them), and the save
 * button also submitButton (enabled while the form holds a valid change).
 */
public final class FragmentCreateProfileBioBinding implements ViewBinding {
    /**
     * Unlike the other fields, the root is private, so callers reach it only through getRoot.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final QueueToolbarView toolbar;

    @NonNull
    public final ShapeableImageView profilePic;

    @NonNull
    public final TextView changeProfilePic;

    @NonNull
    public final TextInputLayout displayNameInput;

    @NonNull
    public final TextInputLayout addressLayout;

    /** The handle field. */
    @NonNull
    public final TextInputLayout countryLayout;

    /** The e-mail field. */
    @NonNull
    public final TextInputLayout cityLayout;

    @NonNull
    public final PhoneInputLayout phoneLayout;

    /** The bio field. */
    @NonNull
    public final TextInputLayout lastNameLayout;

    /** The birth-year field. */
    @NonNull
    public final TextInputLayout firstNameLayout;

    @NonNull
    public final AutoCompleteTextView ageAutocomplete;

    @NonNull
    public final AutoCompleteTextView countryField;

    @NonNull
    public final TextInputLayout genderLayout;

    @NonNull
    public final TextInputLayout zipLayout;

    @NonNull
    public final AutoCompleteTextView genderAutocomplete;

    @NonNull
    public final AutoCompleteTextView stateField;

    @NonNull
    public final Button bioDoneButton;

    @NonNull
    public final LinearLayout llButtons;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final Button submitButton;

    /**
     * Arguments come by position, and six of them are TextInputLayouts and three are Buttons.
     * Swapping two of the same type in bind would still compile and wire the wrong views.
     */
    private FragmentCreateProfileBioBinding(@NonNull ScrollView rootView,
            @NonNull QueueToolbarView toolbar, @NonNull ShapeableImageView profilePic,
            @NonNull TextView changeProfilePic, @NonNull TextInputLayout displayNameInput,
            @NonNull TextInputLayout countryLayout, @NonNull TextInputLayout cityLayout,
            @NonNull PhoneInputLayout phoneLayout, @NonNull TextInputLayout lastNameLayout,
            @NonNull TextInputLayout firstNameLayout, @NonNull AutoCompleteTextView ageAutocomplete,
            @NonNull TextInputLayout genderLayout, @NonNull AutoCompleteTextView genderAutocomplete,
            @NonNull Button bioDoneButton, @NonNull LinearLayout llButtons,
            @NonNull Button cancelButton, @NonNull Button saveButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.profilePic = profilePic;
        this.changeProfilePic = changeProfilePic;
        this.displayNameInput = displayNameInput;
        // An alias is the same object: text, errors or enabled state set through addressLayout
        // show on the display-name field, and likewise for the other four pairs.
        this.addressLayout = displayNameInput;
        this.countryLayout = countryLayout;
        this.cityLayout = cityLayout;
        this.phoneLayout = phoneLayout;
        this.lastNameLayout = lastNameLayout;
        this.firstNameLayout = firstNameLayout;
        this.ageAutocomplete = ageAutocomplete;
        this.countryField = ageAutocomplete;
        this.genderLayout = genderLayout;
        this.zipLayout = genderLayout;
        this.genderAutocomplete = genderAutocomplete;
        this.stateField = genderAutocomplete;
        this.bioDoneButton = bioDoneButton;
        this.llButtons = llButtons;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.submitButton = saveButton;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateProfileBioBinding bind(@NonNull View rootView) {
        // Java evaluates arguments left to right, so the ScrollView cast runs before any lookup.
        // The views are then searched from toolbar to edit_save_button, and the first one missing
        // decides the exception. For example, a layout lacking only ll_buttons fails there after
        // thirteen lookups succeed.
        return new FragmentCreateProfileBioBinding((ScrollView) rootView, find(rootView, R.id.toolbar),
                find(rootView, R.id.profile_pic), find(rootView, R.id.change_profile_pic),
                find(rootView, R.id.display_name_input), find(rootView, R.id.country_layout),
                find(rootView, R.id.city_layout), find(rootView, R.id.phone_layout),
                find(rootView, R.id.last_name_layout), find(rootView, R.id.first_name_layout),
                find(rootView, R.id.age_autocomplete), find(rootView, R.id.gender_layout),
                find(rootView, R.id.gender_autocomplete), find(rootView, R.id.bio_done_button),
                find(rootView, R.id.ll_buttons), find(rootView, R.id.edit_cancel_button),
                find(rootView, R.id.edit_save_button));
    }

    /**
     * T is inferred from the constructor parameter at each call, so a view of the wrong class
     * passes here and fails with ClassCastException at the call site. A missing view throws a
     * NullPointerException carrying the id's resource name.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
