/*
 * Wraps the copy-paste layout's linear root and its two required buttons as final fields. bind
 * finds the copy-and-paste button first and the later button second, and builds the binding only
 * when both exist. Otherwise it throws a NullPointerException naming the missing one.
 */
package co.jaltavo.app.feature.welcome.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.feature.welcome.R;

/**
 * Binding for fragment_copy_paste: the import offer's two buttons.
 */
public final class FragmentCopyPasteBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button buttonCopyAndPaste;

    @NonNull
    public final Button buttonLater;

    private FragmentCopyPasteBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final Button buttonCopyAndPaste,
        @NonNull final Button buttonLater
    ) {
        this.root = rootView;
        this.buttonCopyAndPaste = buttonCopyAndPaste;
        this.buttonLater = buttonLater;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentCopyPasteBinding bind(@NonNull final View rootView) {
        // id is updated before each lookup, so if only the first button is found the error names
        // button_later. If the first is missing, the second is never searched.
        int id = R.id.button_copy_and_paste;
        final Button buttonCopyAndPaste = ViewBindings.findChildViewById(rootView, id);
        if (buttonCopyAndPaste != null) {
            id = R.id.button_later;
            final Button buttonLater = ViewBindings.findChildViewById(rootView, id);
            if (buttonLater != null) {
                // A root that is not a LinearLayout fails this cast.
                return new FragmentCopyPasteBinding((LinearLayout) rootView, buttonCopyAndPaste, buttonLater);
            }
        }
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
