/*
 * Binds a screen whose root is a CoordinatorLayout holding two buttons, a content
 * ConstraintLayout, a title TextView, a TextInputEditText and a QueueTextInputLayout. bind fetches
 * these six children in that order and stops at the first missing one by throwing
 * NullPointerException with its resource name. The binding keeps the root, both buttons, the
 * content layout and the input field. The title and the input layout must exist, but the
 * constructor drops them.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import co.jaltavo.app.core.ui.textinput.QueueTextInputLayout;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormBinding implements ViewBinding {
    public final CoordinatorLayout root;

    public final Button primaryButton;

    public final Button secondaryButton;

    public final ConstraintLayout contentLayout;

    public final TextInputEditText inputField;

    private FormBinding(CoordinatorLayout root, Button primaryButton, Button secondaryButton, ConstraintLayout contentLayout, TextView title, TextInputEditText inputField, QueueTextInputLayout inputFieldLayout) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.contentLayout = contentLayout;
        this.inputField = inputField;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FormBinding bind(View v) {
        int id;
        // Each cast runs on the lookup result, so a view with the right id but another class fails
        // with ClassCastException instead of the missing-view message.
        Button primaryButton = (Button) ViewBindings.findChildViewById(v, 2131362036);
        if (primaryButton != null) {
            Button secondaryButton = (Button) ViewBindings.findChildViewById(v, 2131362092);
            if (secondaryButton != null) {
                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(v, 2131362756);
                if (contentLayout != null) {
                    TextView title = (TextView) ViewBindings.findChildViewById(v, 2131363237);
                    if (title != null) {
                        TextInputEditText inputField = (TextInputEditText) ViewBindings.findChildViewById(v, 2131363255);
                        if (inputField != null) {
                            QueueTextInputLayout inputFieldLayout = (QueueTextInputLayout) ViewBindings.findChildViewById(v, 2131363256);
                            if (inputFieldLayout != null) {
                                // v itself becomes the root, so the view handed to bind must be a
                                // CoordinatorLayout.
                                return new FormBinding((CoordinatorLayout) v, primaryButton, secondaryButton, contentLayout, title, inputField, inputFieldLayout);
                            }
                            id = 2131363256;
                        } else {
                            id = 2131363255;
                        }
                    } else {
                        id = 2131363237;
                    }
                } else {
                    id = 2131362756;
                }
            } else {
                id = 2131362092;
            }
        } else {
            id = 2131362036;
        }
        // For example, if the content layout is absent, id holds 2131362756, the title and input
        // lookups never run, and the exception names that resource.
        String resourceName = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
