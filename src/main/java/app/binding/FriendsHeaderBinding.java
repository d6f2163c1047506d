/*
 * Inflates a header layout into the given FriendsDescriptionView, adding it as that view's child
 * before checking that a title text and an image exist beneath it. The title and the
 * ConstraintLayout root are exposed as fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.feature.friends.ui.FriendsDescriptionView;

public final class FriendsHeaderBinding implements ViewBinding {
    public final TextView titleText;
    public final ConstraintLayout rootView;

    private FriendsHeaderBinding(ConstraintLayout constraintLayout, TextView textView, ImageView imageView) {
        this.rootView = constraintLayout;
        this.titleText = textView;
    }

    public static FriendsHeaderBinding inflate(LayoutInflater layoutInflater, FriendsDescriptionView friendsDescriptionView) {
        // Inflating with the parent but attachToRoot false, then calling addView, gives the child
        // layout params generated by the parent and adds it explicitly. The child is therefore
        // added even if a later lookup throws.
        View inflate = layoutInflater.inflate(2131558697, friendsDescriptionView, false);
        friendsDescriptionView.addView(inflate);
        int i = 2131362168;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362168);
        if (textView != null) {
            i = 2131362438;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362438);
            if (imageView != null) {
                return new FriendsHeaderBinding((ConstraintLayout) inflate, textView, imageView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
