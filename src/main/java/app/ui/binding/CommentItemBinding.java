/*
 * Inflates a fixed layout straight into a CommentItemView and keeps typed references to nine of
 * its child views, so callers can fill in text and images without further lookups. inflate
 * attaches the layout's views to the parent, finds each required child by resource ID in a fixed
 * order, and hands them to the private constructor with the parent itself as the root. A missing
 * child ends the search with a NullPointerException naming that ID, so a caller gets either a
 * binding with every field non-null or an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.core.ui.view.avatar.UserImageView;
import co.jaltavo.app.feature.main.ui.comment.old.CommentItemView;

public final class CommentItemBinding implements ViewBinding {
    public final View rootView;

    public final TextView countText;

    public final TextView detailText;

    public final TextView footerText;

    public final ImageView iconImage;

    public final ImageView statusIcon;

    public final TextView subtitleText;

    public final TextView timestampText;

    public final TextView titleText;

    public final UserImageView userImage;

    /**
     * Arguments are matched by position and six of them are TextViews, so two text arguments
     * swapped at the call in inflate still compile but point fields at the wrong views.
     */
    private CommentItemBinding(View rootView, TextView countText, TextView detailText,
            ImageView iconImage, TextView footerText, TextView subtitleText,
            ImageView statusIcon, TextView timestampText, UserImageView userImage,
            TextView titleText) {
        this.rootView = rootView;
        this.countText = countText;
        this.detailText = detailText;
        this.iconImage = iconImage;
        this.footerText = footerText;
        this.subtitleText = subtitleText;
        this.statusIcon = statusIcon;
        this.timestampText = timestampText;
        this.userImage = userImage;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CommentItemBinding inflate(LayoutInflater inflater, CommentItemView parent) {
        // With a non-null parent, LayoutInflater attaches the inflated views to it, so the
        // returned view is ignored and the lookups below search the parent; calling inflate twice
        // on one parent adds the children a second time.
        inflater.inflate(2131558653, parent);
        // Declared outside the labeled block so that after a break it still holds the failed ID;
        // for example, if the count text is found but the detail text is not, the message names
        // the detail text's resource.
        int id;
        missingId: {
            id = 2131361883;
            TextView countText = ViewBindings.findChildViewById(parent, id);
            if (countText == null) {
                break missingId;
            }

            id = 2131361955;
            TextView detailText = ViewBindings.findChildViewById(parent, id);
            if (detailText == null) {
                break missingId;
            }

            id = 2131362774;
            ImageView iconImage = ViewBindings.findChildViewById(parent, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131362789;
            TextView footerText = ViewBindings.findChildViewById(parent, id);
            if (footerText == null) {
                break missingId;
            }

            id = 2131362838;
            TextView subtitleText = ViewBindings.findChildViewById(parent, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131363230;
            ImageView statusIcon = ViewBindings.findChildViewById(parent, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = 2131363246;
            TextView timestampText = ViewBindings.findChildViewById(parent, id);
            if (timestampText == null) {
                break missingId;
            }

            id = 2131363327;
            UserImageView userImage = ViewBindings.findChildViewById(parent, id);
            if (userImage == null) {
                break missingId;
            }

            id = 2131363330;
            TextView titleText = ViewBindings.findChildViewById(parent, id);
            if (titleText == null) {
                break missingId;
            }

            return new CommentItemBinding(parent, countText, detailText, iconImage, footerText, subtitleText, statusIcon, timestampText, userImage, titleText);
        }
        String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
