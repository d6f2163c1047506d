/*
 * Binds a LinearLayout root and its one continue button; bind throws a NullPointerException naming
 * continue_button when the button is absent.
 */
package co.jaltavo.app.feature.copypaste.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.R;

public final class FragmentFinishBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final Button continueButton;

    private FragmentFinishBinding(LinearLayout rootView, Button continueButton) {
        this.rootView = rootView;
        this.continueButton = continueButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentFinishBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.continue_button;
            // Searches only below the root, so the root's own id never matches.
            Button continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentFinishBinding((LinearLayout) rootView, continueButton);
        }
        // getResourceName turns the int id into its readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
