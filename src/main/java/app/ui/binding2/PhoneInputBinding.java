/*
 * Inflates the phone-input layout, appends it to the given PhoneInputLayout, and binds a country
 * AutoCompleteTextView, the phone field with its QueueTextInputLayout, and a second
 * QueueTextInputLayout with id codeLayout. inflate also requires a Guideline with id guideline
 * before it returns. Views are checked in the order countryInput, phoneLayout, guideline,
 * phoneInput, codeLayout, and the first missing one throws a NullPointerException with its
 * resource name. The inflated ConstraintLayout becomes the root.
 */
package app.ui.binding2;

import co.jaltavo.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import co.jaltavo.app.core.ui.textinput.PhoneInputLayout;
import co.jaltavo.app.core.ui.textinput.QueueTextInputLayout;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * @noinspection unused
 */
public final class PhoneInputBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AutoCompleteTextView countryInput;

    @NonNull
    public final QueueTextInputLayout phoneLayout;

    @NonNull
    public final TextInputEditText phoneInput;

    @NonNull
    public final QueueTextInputLayout codeLayout;

    /**
     * Takes the guideline among its arguments, but the stored fields are the root, countryInput,
     * phoneLayout, phoneInput and codeLayout.
     */
    private PhoneInputBinding(@NonNull final ConstraintLayout rootView, @NonNull AutoCompleteTextView countryInput, @NonNull QueueTextInputLayout phoneLayout, @NonNull Guideline guideline, @NonNull TextInputEditText phoneInput, @NonNull QueueTextInputLayout codeLayout) {
        this.rootView = rootView;
        this.countryInput = countryInput;
        this.phoneLayout = phoneLayout;
        this.phoneInput = phoneInput;
        this.codeLayout = codeLayout;
    }

    @NonNull
    public static PhoneInputBinding inflate(
        @NonNull final LayoutInflater inflater,
        @NonNull PhoneInputLayout parent
    ) {
        // attachToRoot false lets parent supply layout params; the explicit addView on the next
        // line performs the attach.
        final View rootView = inflater.inflate(R.layout.cview_phone_input, parent, false);
        // Added before the checks, so a missing view still leaves this inflated child inside
        // parent.
        parent.addView(rootView);

        final int vId_countryInput = R.id.countryInput;
        final AutoCompleteTextView countryInput = ViewBindings.findChildViewById(rootView, vId_countryInput);
        if (countryInput == null) {
            String resourceName = rootView.getResources().getResourceName(vId_countryInput);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final int vId_phoneLayout = R.id.phoneLayout;
        final QueueTextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, vId_phoneLayout);
        if (phoneLayout == null) {
            String resourceName = rootView.getResources().getResourceName(vId_phoneLayout);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // This check makes the guideline mandatory: a layout without it fails here, even though
        // inflate returns a binding without it.
        final int vId_guideline = R.id.guideline;
        final Guideline guideline = ViewBindings.findChildViewById(rootView, vId_guideline);
        if (guideline == null) {
            String resourceName = rootView.getResources().getResourceName(vId_guideline);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final int vId_phoneInput = R.id.phoneInput;
        // phoneInput is looked up after both its layout and the guideline, so a failure here means
        // the earlier three were found.
        final TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, vId_phoneInput);
        if (phoneInput == null) {
            String resourceName = rootView.getResources().getResourceName(vId_phoneInput);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        final int vId_codeLayout = R.id.codeLayout;
        final QueueTextInputLayout codeLayout = ViewBindings.findChildViewById(rootView, vId_codeLayout);
        if (codeLayout == null) {
            String resourceName = rootView.getResources().getResourceName(vId_codeLayout);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The root cast to ConstraintLayout throws ClassCastException if the layout root has
        // another type.
        return new PhoneInputBinding(
            (ConstraintLayout) rootView,
            countryInput,
            phoneLayout,
            guideline,
            phoneInput,
            codeLayout
        );
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the inflated ConstraintLayout, not the PhoneInputLayout.
        return rootView;
    }
}
