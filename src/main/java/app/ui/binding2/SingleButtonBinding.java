/*
 * Inflates the single_button layout, whose root element is a MaterialButton, with no parent, and
 * binds that one button under two fields that always hold the same instance.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import co.jaltavo.app.core.ui.R;

import com.google.android.material.button.MaterialButton;

public final class SingleButtonBinding implements ViewBinding {
    @NonNull
    public final MaterialButton rootView;

    @NonNull
    public final MaterialButton button;

    private SingleButtonBinding(@NonNull MaterialButton rootView, @NonNull MaterialButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes produce no layout params, so whoever
        // adds this button must supply them.
        View root = inflater.inflate(R.layout.single_button, null, false);
        // A null root throws a NullPointerException whose message is the field name rootView.
        if (root == null) {
            throw new NullPointerException("rootView");
        }

        // The button is the layout's root view.
        MaterialButton button = (MaterialButton) root;
        return new SingleButtonBinding((MaterialButton) root, button);
    }
}
