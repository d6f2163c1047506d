/*
 * Inflates a fixed layout into a BadgeNotificationView and holds its icon, subtitle, divider, pin
 * button and title as typed fields. inflate attaches the layout to the parent, looks up six
 * children by ID one after another, and hands them to the private constructor with the parent as
 * root. A missing child stops the lookups and raises a NullPointerException naming its resource,
 * so callers get either a fully wired binding or an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.core.ui.buttons.QueuePinButton;
import co.jaltavo.app.feature.main.ui.notifications.BadgeNotificationView;

public final class NotificationPinBinding implements ViewBinding {
    public final View rootView;

    public final ImageView iconImage;

    public final QueuePinButton pinButton;

    public final TextView subtitleText;

    public final TextView titleText;

    public final View divider;

    /**
     * Arguments bind by position; the icon and indicator parameters are both ImageView, so
     * swapping them at the call in inflate still compiles but stores the wrong view in iconImage.
     */
    private NotificationPinBinding(View rootView, ImageView iconImage, TextView subtitleText,
            ImageView indicatorImage, View divider, QueuePinButton pinButton,
            TextView titleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.pinButton = pinButton;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static NotificationPinBinding inflate(LayoutInflater inflater,
            BadgeNotificationView parent) {
        // Because the parent is passed as root, LayoutInflater adds the layout's views straight
        // into it; the lookups below depend on this having happened first.
        inflater.inflate(2131558671, parent);
        int id;
        missingId: {
            id = 2131361927;
            ImageView iconImage = ViewBindings.findChildViewById(parent, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131361955;
            TextView subtitleText = ViewBindings.findChildViewById(parent, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131362197;
            ImageView indicatorImage = ViewBindings.findChildViewById(parent, id);
            if (indicatorImage == null) {
                break missingId;
            }

            id = 2131362199;
            View divider = ViewBindings.findChildViewById(parent, id);
            if (divider == null) {
                break missingId;
            }

            id = 2131362773;
            QueuePinButton pinButton = ViewBindings.findChildViewById(parent, id);
            if (pinButton == null) {
                break missingId;
            }

            id = 2131363235;
            TextView titleText = ViewBindings.findChildViewById(parent, id);
            if (titleText == null) {
                break missingId;
            }

            return new NotificationPinBinding(parent, iconImage, subtitleText, indicatorImage, divider, pinButton, titleText);
        }
        // Runs only after a break; id then holds the first lookup in the sequence that returned
        // null.
        String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
