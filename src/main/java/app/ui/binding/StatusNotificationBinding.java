/*
 * Attaches the notification_status layout to a NotificationView and looks up each required child
 * by id under that parent. The parent is kept as rootView, so getRoot returns the caller's own
 * view. The constructor keeps the title, divider, status button, time and avatar as fields. The
 * first id that does not resolve abandons the binding and throws a NullPointerException with that
 * id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.R;
import co.jaltavo.app.core.ui.user.UserStatusButton;
import co.jaltavo.app.core.ui.view.avatar.UserImageView;
import co.jaltavo.app.feature.main.ui.notifications.NotificationView;

public final class StatusNotificationBinding implements ViewBinding {
  /**
   * Holds the NotificationView passed to inflate, which receives the layout's children directly
   * instead of a separate root.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final UserStatusButton statusButton;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final UserImageView avatar;

  private StatusNotificationBinding(@NonNull View rootView, @NonNull TextView titleText,
      @NonNull ImageView posterImage, @NonNull View divider,
      @NonNull UserStatusButton statusButton, @NonNull TextView timeText,
      @NonNull UserImageView avatar) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.divider = divider;
    this.statusButton = statusButton;
    this.timeText = timeText;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull NotificationView parent) {
    // A non-null parent makes this call attach the inflated views to parent. The returned view is
    // discarded because the lookups search parent.
    inflater.inflate(R.layout.notification_status, parent);
    int id;
    missingId: {
      // titleText is tried first; if it is missing, no other lookup runs and it is the id
      // reported.
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(parent, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.posterImage;
      ImageView posterImage = ViewBindings.findChildViewById(parent, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(parent, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.statusButton;
      UserStatusButton statusButton = ViewBindings.findChildViewById(parent, id);
      if (statusButton == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(parent, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.avatar;
      UserImageView avatar = ViewBindings.findChildViewById(parent, id);
      if (avatar == null) {
        break missingId;
      }

      return new StatusNotificationBinding(parent, titleText, posterImage, divider, statusButton,
          timeText, avatar);
    }
    // id still holds the failed lookup's value, which getResourceName expands to the full
    // package:type/entry name for the message.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
