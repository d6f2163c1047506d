/*
 * Inflates a message layout into the given LabsMessageView, adds it as a child, and requires an
 * image and a message text beneath it. The holder keeps the message text for callers, together
 * with the ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.feature.friends.ui.LabsMessageView;

public final class LabsMessageContentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView messageText;

    private LabsMessageContentBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView) {
        this.rootView = constraintLayout;
        this.messageText = textView;
    }

    public static LabsMessageContentBinding inflate(LayoutInflater layoutInflater, LabsMessageView labsMessageView) {
        View inflate = layoutInflater.inflate(2131558667, labsMessageView, false);
        labsMessageView.addView(inflate);
        // i starts at the image ID and moves to 2131363290 only after the image is found, so the
        // exception names whichever of the two views was missing.
        int i = 2131362427;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362427);
        if (imageView != null) {
            i = 2131363290;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131363290);
            if (textView != null) {
                return new LabsMessageContentBinding((ConstraintLayout) inflate, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
