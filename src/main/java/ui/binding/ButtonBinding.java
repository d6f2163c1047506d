/*
 * Binds a layout whose root is a ConstraintLayout holding a button, a progress bar and two text
 * views. bind looks up each child by id in a fixed order and throws on the first one missing, so a
 * binding is built only when all four are found. The constructor stores just the root and the
 * button, so the other three views are checked for presence but not kept.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import view.binding.ViewBinding;
import view.binding.ViewBindings;

public final class ButtonBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final Button actionButton;

    private ButtonBinding(ConstraintLayout root, Button actionButton, TextView buttonText, ProgressBar progressBar, TextView statusTextView) {
        this.root = root;
        this.actionButton = actionButton;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ButtonBinding bind(View v) {
        int id;
        // findChildViewById searches v's children and their descendants, never v itself.
        Button actionButton = (Button) ViewBindings.findChildViewById(v, 2131362110);
        if (actionButton != null) {
            TextView buttonText = (TextView) ViewBindings.findChildViewById(v, 2131362168);
            if (buttonText != null) {
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(v, 2131362805);
                if (progressBar != null) {
                    TextView statusTextView = (TextView) ViewBindings.findChildViewById(v, 2131363237);
                    if (statusTextView != null) {
                        return new ButtonBinding((ConstraintLayout) v, actionButton, buttonText, progressBar, statusTextView);
                    }
                    id = 2131363237;
                } else {
                    id = 2131362805;
                }
            } else {
                id = 2131362168;
            }
        } else {
            id = 2131362110;
        }
        // The id set in the failing branch is turned into its resource name for the message.
        String resourceName = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
