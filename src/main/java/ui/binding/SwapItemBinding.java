package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.jaltavo.app.feature.copypaste.ui.swap.TitleSwapView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import view.binding.ViewBinding;
import view.binding.ViewBindings;

public final class SwapItemBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final MaterialButton actionButton;

    public final ShapeableImageView avatarView;

    public final TextView titleView;

    public final TextView subtitleView;

    private SwapItemBinding(ConstraintLayout root, MaterialButton actionButton, ShapeableImageView avatarView, TextView titleView, TextView subtitleView) {
        this.root = root;
        this.actionButton = actionButton;
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates, adds the view to parent, then checks four children. A failure throws with the view
     * already added to parent.
     */
    public static SwapItemBinding inflate(LayoutInflater inflater, TitleSwapView parent) {
        int id;
        // With attachToRoot false, inflate returns the new layout root, and addView attaches it
        // below.
        View inflated = inflater.inflate(2131558740, parent, false);
        parent.addView(inflated);
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(inflated, 2131361988);
        if (actionButton != null) {
            ShapeableImageView avatarView = (ShapeableImageView) ViewBindings.findChildViewById(inflated, 2131362442);
            if (avatarView != null) {
                TextView titleView = (TextView) ViewBindings.findChildViewById(inflated, 2131363288);
                if (titleView != null) {
                    TextView subtitleView = (TextView) ViewBindings.findChildViewById(inflated, 2131363302);
                    if (subtitleView != null) {
                        // The layout root must be a ConstraintLayout or this cast throws.
                        return new SwapItemBinding((ConstraintLayout) inflated, actionButton, avatarView, titleView, subtitleView);
                    }
                    id = 2131363302;
                } else {
                    id = 2131363288;
                }
            } else {
                id = 2131362442;
            }
        } else {
            id = 2131361988;
        }
        // Here id always holds the id of the first view found missing.
        String resourceName = inflated.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
