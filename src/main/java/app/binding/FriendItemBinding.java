/*
 * Inflates a row layout without attaching it and checks three required children in a fixed order.
 * It exposes the ConstraintLayout root with a title text, an icon and a subtitle text as final
 * fields. A failed lookup stops the chain at once, so later views are not searched and the first
 * missing one is the one reported.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FriendItemBinding implements ViewBinding {
    public final TextView titleText;
    public final ConstraintLayout rootView;
    public final ImageView iconImage;
    public final TextView subtitleText;

    private FriendItemBinding(ConstraintLayout constraintLayout, TextView textView, ImageView imageView, TextView textView2) {
        this.rootView = constraintLayout;
        this.titleText = textView;
        this.iconImage = imageView;
        this.subtitleText = textView2;
    }

    public static FriendItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The row is returned unattached, so the caller decides when it joins a parent; viewGroup
        // only shapes its layout params.
        View inflate = layoutInflater.inflate(2131558663, viewGroup, false);
        int i = 2131362168;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362168);
        if (textView != null) {
            i = 2131362438;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362438);
            if (imageView != null) {
                i = 2131363237;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131363237);
                if (textView2 != null) {
                    return new FriendItemBinding((ConstraintLayout) inflate, textView, imageView, textView2);
                }
            }
        }
        // If the title is found but the icon lookup fails, i is 2131362438, and the message
        // reports that resource's name rather than the subtitle's.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
