/*
 * Inflates a section layout, adds it to the given FriendCardView, and then requires six
 * descendants before wrapping them with the ConstraintLayout root. A failure at any step throws a
 * NullPointerException naming the missing resource, and the section stays attached to the card
 * because addView runs first. The resulting fields give callers a list, two badge images, an
 * avatar and two texts to fill.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.core.ui.view.avatar.UserImageView;
import co.jaltavo.app.feature.friends.ui.FriendCardView;

public final class FriendsSectionBinding implements ViewBinding {
    public final ImageView titleActionBadge;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootView;
    public final ImageView pinnedBadge;
    public final UserImageView userAvatar;
    public final TextView nameText;
    public final TextView subtitleText;

    private FriendsSectionBinding(ConstraintLayout constraintLayout, ImageView imageView, RecyclerView recyclerView, ImageView imageView2, UserImageView userImageView, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.titleActionBadge = imageView;
        this.recyclerView = recyclerView;
        this.pinnedBadge = imageView2;
        this.userAvatar = userImageView;
        this.nameText = textView;
        this.subtitleText = textView2;
    }

    public static FriendsSectionBinding inflate(LayoutInflater layoutInflater, FriendCardView friendCardView) {
        // friendCardView serves only as the layout-params parent during inflation; the explicit
        // addView below does the attaching.
        View inflate = layoutInflater.inflate(2131558696, friendCardView, false);
        friendCardView.addView(inflate);
        // i advances through six IDs in order; if the avatar lookup fails, for example, i is
        // 2131363323 and the message reports that name.
        int i = 2131362774;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362774);
        if (imageView != null) {
            i = 2131362842;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131362842);
            if (recyclerView != null) {
                i = 2131363239;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131363239);
                if (imageView2 != null) {
                    i = 2131363323;
                    // The result is cast directly to UserImageView, so a view of another class
                    // with this ID fails with ClassCastException, not the missing-view error.
                    UserImageView userImageView = (UserImageView) ViewBindings.findChildViewById(inflate, 2131363323);
                    if (userImageView != null) {
                        i = 2131363330;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131363330);
                        if (textView != null) {
                            i = 2131363331;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131363331);
                            if (textView2 != null) {
                                // The cast to ConstraintLayout requires the layout's top element
                                // to have that type.
                                return new FriendsSectionBinding((ConstraintLayout) inflate, imageView, recyclerView, imageView2, userImageView, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
