/*
 * Inflates a fixed layout into a TextNotificationView and keeps references to its divider and
 * title text. inflate attaches the layout's views to the parent, checks four children in a fixed
 * order, and makes the parent the root. The first absent child ends the search with a
 * NullPointerException carrying that ID's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.feature.main.ui.notifications.TextNotificationView;

public final class NotificationBinding implements ViewBinding {
    public final View rootView;

    public final View divider;

    public final TextView titleText;

    private NotificationBinding(View rootView, TextView subtitleText, ImageView iconImage,
            View divider, TextView titleText) {
        this.rootView = rootView;
        this.divider = divider;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static NotificationBinding inflate(LayoutInflater inflater,
            TextNotificationView parent) {
        // Passing the parent as root attaches the inflated children to it, so the returned view is
        // not needed and the lookups that follow search that same parent.
        inflater.inflate(2131558672, parent);
        // On a break, id still holds the ID whose view was null, which is what the error message
        // reports.
        int id;
        missingId: {
            id = 2131361955;
            TextView subtitleText = ViewBindings.findChildViewById(parent, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131362197;
            ImageView iconImage = ViewBindings.findChildViewById(parent, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131362199;
            View divider = ViewBindings.findChildViewById(parent, id);
            if (divider == null) {
                break missingId;
            }

            id = 2131363235;
            TextView titleText = ViewBindings.findChildViewById(parent, id);
            if (titleText == null) {
                break missingId;
            }

            return new NotificationBinding(parent, subtitleText, iconImage, divider, titleText);
        }
        String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
