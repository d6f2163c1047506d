/*
 * Inflates layout 2131558740 into a TitleSwapView and binds a change-title MaterialButton, a
 * poster image and two text views. The new view is added to the parent before its children are
 * looked up in order. The first missing child throws NullPointerException with its resource name;
 * otherwise all four children and the root are stored.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.jaltavo.app.feature.copypaste.ui.swap.TitleSwapView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwapItemBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final MaterialButton buttonChangeTitle;

    public final ShapeableImageView imagePoster;

    public final TextView textTitle;

    public final TextView textDetails;

    private SwapItemBinding(ConstraintLayout root, MaterialButton buttonChangeTitle, ShapeableImageView imagePoster, TextView textTitle, TextView textDetails) {
        this.root = root;
        this.buttonChangeTitle = buttonChangeTitle;
        this.imagePoster = imagePoster;
        this.textTitle = textTitle;
        this.textDetails = textDetails;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SwapItemBinding inflate(LayoutInflater inflater, TitleSwapView parent) {
        int id;
        // attachToRoot is false, so the inflater only takes layout params from parent; the
        // explicit addView below attaches the view once.
        View inflated = inflater.inflate(2131558740, parent, false);
        parent.addView(inflated);
        MaterialButton buttonChangeTitle = (MaterialButton) ViewBindings.findChildViewById(inflated, 2131361988);
        if (buttonChangeTitle != null) {
            // These three ids are the ones ReactionItemBinding uses for its avatar, name and time
            // views, in a different layout.
            ShapeableImageView imagePoster = (ShapeableImageView) ViewBindings.findChildViewById(inflated, 2131362442);
            if (imagePoster != null) {
                TextView textTitle = (TextView) ViewBindings.findChildViewById(inflated, 2131363288);
                if (textTitle != null) {
                    TextView textDetails = (TextView) ViewBindings.findChildViewById(inflated, 2131363302);
                    if (textDetails != null) {
                        return new SwapItemBinding((ConstraintLayout) inflated, buttonChangeTitle, imagePoster, textTitle, textDetails);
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
        // For example, if only the details text is absent, id is 2131363302 and the exception
        // names it, but parent already contains the inflated view.
        String resourceName = inflated.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
