/*
 * Inflates a card layout detached from its parent, checks that two required child views exist
 * beneath the root, and wraps the root CardView and those children in a holder of final fields.
 * getRoot returns the card. The private constructor makes the static inflate the only way to get
 * an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class AvatarCardBinding implements ViewBinding {
    public final ShapeableImageView avatarImage;
    public final ImageView imageView;
    public final CardView rootView;

    private AvatarCardBinding(CardView cardView, ImageView imageView, ShapeableImageView shapeableImageView) {
        this.rootView = cardView;
        this.imageView = imageView;
        this.avatarImage = shapeableImageView;
    }

    public static AvatarCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing viewGroup with attachToRoot false lets the parent supply layout params, but the
        // caller must still add the card to a parent itself.
        View inflate = layoutInflater.inflate(2131558695, viewGroup, false);
        // i always holds the ID being looked up, so the exception names the missing view; if the
        // first image is found but the second lookup fails, i is 2131362442.
        int i = 2131361924;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131361924);
        if (imageView != null) {
            i = 2131362442;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, 2131362442);
            if (shapeableImageView != null) {
                return new AvatarCardBinding((CardView) inflate, imageView, shapeableImageView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
