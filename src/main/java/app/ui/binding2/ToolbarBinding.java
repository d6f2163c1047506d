/*
 * Inflates the toolbar layout, adds it to a QueueToolbarView and binds the back button, menu
 * button and title text found beneath the inflated ConstraintLayout. The views are checked in that
 * order. A missing view ends in a NullPointerException naming its ID, after the layout was already
 * attached.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.core.ui.R;
import co.jaltavo.app.core.ui.view.QueueToolbarView;

public final class ToolbarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * back_button and menu_button are both ImageButton, so swapping their IDs in the layout would
     * not fail here; only the wiring would be reversed.
     */
    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton menuButton;

    @NonNull
    public final TextView titleText;

    private ToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton,
            @NonNull ImageButton menuButton, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull QueueToolbarView parent) {
        View root = inflater.inflate(R.layout.toolbar, parent, false);
        parent.addView(root);
        // id holds the ID of the last lookup tried; for a layout without title_text the message
        // names title_text.
        int id;
        missingId: {
            id = R.id.back_button;
            ImageButton backButton = ViewBindings.findChildViewById(root, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.menu_button;
            ImageButton menuButton = ViewBindings.findChildViewById(root, id);
            if (menuButton == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(root, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only with all three views non-null.
            return new ToolbarBinding((ConstraintLayout) root, backButton, menuButton, titleText);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
