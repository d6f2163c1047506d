/*
 * Attaches the notification_item layout to a MediaNotificationView and binds its children by id.
 * The parent serves as the root, so getRoot returns the caller's own view. Every id is checked in
 * a fixed order inside a labeled block. The first one missing skips the constructor and produces a
 * NullPointerException carrying that id's resource name, so a binding exists only when all the
 * looked-up views are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.R;
import co.jaltavo.app.core.ui.buttons.QueueMediaButton;
import co.jaltavo.app.core.ui.poster.PosterView;
import co.jaltavo.app.feature.main.ui.notifications.MediaNotificationView;

public final class NotificationItemBinding implements ViewBinding {
  /**
   * This is the MediaNotificationView given to inflate, not a view from the layout, because the
   * layout's children are attached directly to it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final QueueMediaButton mediaButton;

  @NonNull
  public final FrameLayout mediaFrame;

  @NonNull
  public final View divider;

  @NonNull
  public final PosterView poster;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView textView;

  private NotificationItemBinding(@NonNull View rootView, @NonNull Barrier dividerBarrier,
      @NonNull TextView titleText, @NonNull QueueMediaButton mediaButton,
      @NonNull FrameLayout mediaFrame, @NonNull ConstraintLayout notificationItemView,
      @NonNull ImageView posterImage, @NonNull View divider, @NonNull ImageView statusView,
      @NonNull PosterView poster, @NonNull TextView headerText, @NonNull LinearLayout titleTextView,
      @NonNull TextView timeText, @NonNull TextView textView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.mediaButton = mediaButton;
    this.mediaFrame = mediaFrame;
    this.divider = divider;
    this.poster = poster;
    this.headerText = headerText;
    this.timeText = timeText;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull MediaNotificationView parent) {
    // A non-null parent makes this call attach the inflated children to parent. The return value
    // is ignored because the lookups that follow search parent.
    inflater.inflate(R.layout.notification_item, parent);
    int id;
    // Any break jumps past the return to the throw after the block, carrying the failing id in id.
    missingId: {
      id = R.id.dividerBarrier;
      Barrier dividerBarrier = ViewBindings.findChildViewById(parent, id);
      if (dividerBarrier == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(parent, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.mediaButton;
      QueueMediaButton mediaButton = ViewBindings.findChildViewById(parent, id);
      if (mediaButton == null) {
        break missingId;
      }

      id = R.id.mediaFrame;
      FrameLayout mediaFrame = ViewBindings.findChildViewById(parent, id);
      if (mediaFrame == null) {
        break missingId;
      }

      id = R.id.notificationItemView;
      ConstraintLayout notificationItemView = ViewBindings.findChildViewById(parent, id);
      if (notificationItemView == null) {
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

      // Lookups run top to bottom, so if statusView and textView are both missing, statusView is
      // the one reported because its check fails first.
      id = R.id.statusView;
      ImageView statusView = ViewBindings.findChildViewById(parent, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.poster;
      PosterView poster = ViewBindings.findChildViewById(parent, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(parent, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      LinearLayout titleTextView = ViewBindings.findChildViewById(parent, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(parent, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(parent, id);
      if (textView == null) {
        break missingId;
      }

      // parent becomes rootView, matching the attach-to-parent inflate above.
      return new NotificationItemBinding(parent, dividerBarrier, titleText, mediaButton, mediaFrame,
          notificationItemView, posterImage, divider, statusView, poster, headerText, titleTextView,
          timeText, textView);
    }
    // id still holds the last value assigned, which is the one that failed; getResourceName
    // expands it to the package:type/entry form for the message.
    String missingId = parent.getResources().getResourceName(id);
    // Failing loudly keeps callers from using a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
