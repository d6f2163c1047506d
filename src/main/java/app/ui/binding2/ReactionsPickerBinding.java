/*
 * Inflates reactions_picker as a separate ConstraintLayout, adds it to a ReactionsPickerView and
 * binds four MaterialButton options found beneath it, in order first to fourth. A missing option
 * stops the chain and throws a NullPointerException naming its resource ID. By then the layout has
 * already been added to parent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.core.ui.R;
import co.jaltavo.app.core.ui.view.ReactionsPickerView;

import com.google.android.material.button.MaterialButton;

public final class ReactionsPickerBinding implements ViewBinding {
    /**
     * The inflated layout, one level below the ReactionsPickerView; getRoot returns this rather
     * than parent.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The options are kept in four separate fields rather than a collection, so code that treats
     * them alike has to list all four.
     */
    @NonNull
    public final MaterialButton firstOption;

    @NonNull
    public final MaterialButton secondOption;

    @NonNull
    public final MaterialButton thirdOption;

    @NonNull
    public final MaterialButton fourthOption;

    private ReactionsPickerBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton firstOption, @NonNull MaterialButton secondOption,
            @NonNull MaterialButton thirdOption, @NonNull MaterialButton fourthOption) {
        this.rootView = rootView;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.fourthOption = fourthOption;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ReactionsPickerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ReactionsPickerView parent) {
        // attachToRoot false lets parent generate layout params from the XML while leaving
        // attachment to the addView call below.
        View root = inflater.inflate(R.layout.reactions_picker, parent, false);
        parent.addView(root);
        // id tracks the lookup in progress; if second_option is absent, id still holds
        // second_option when the block is left, and that name goes into the message.
        int id;
        missingId: {
            id = R.id.first_option;
            MaterialButton firstOption = ViewBindings.findChildViewById(root, id);
            if (firstOption == null) {
                break missingId;
            }

            id = R.id.second_option;
            MaterialButton secondOption = ViewBindings.findChildViewById(root, id);
            if (secondOption == null) {
                break missingId;
            }

            id = R.id.third_option;
            MaterialButton thirdOption = ViewBindings.findChildViewById(root, id);
            if (thirdOption == null) {
                break missingId;
            }

            id = R.id.fourth_option;
            MaterialButton fourthOption = ViewBindings.findChildViewById(root, id);
            if (fourthOption == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a ConstraintLayout; any other root
            // type throws ClassCastException here.
            return new ReactionsPickerBinding((ConstraintLayout) root, firstOption, secondOption,
                    thirdOption, fourthOption);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
