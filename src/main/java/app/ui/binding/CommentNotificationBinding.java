/*
 * Binds the notification_comment layout into an existing CommentNotificationView. inflate attaches
 * the layout's views directly to that parent, looks up each required child by id in a fixed order,
 * and hands them to the private constructor, which keeps the ones exposed as public fields. The
 * parent itself becomes rootView, so getRoot returns the caller's view rather than a new one. The
 * first id that does not resolve stops the lookups and raises a NullPointerException naming that
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.R;
import co.jaltavo.app.core.ui.buttons.QueueMediaButton;
import co.jaltavo.app.core.ui.commentinput.CommentInputView;
import co.jaltavo.app.core.ui.poster.PosterView;
import co.jaltavo.app.core.ui.view.avatar.UserImageView;
import co.jaltavo.app.feature.main.ui.notifications.CommentNotificationView;

public final class CommentNotificationBinding implements ViewBinding {
  /**
   * Holds the CommentNotificationView passed to inflate, because the layout is attached to it
   * rather than given its own root; every other field is a descendant of it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView inReplyToText;

  @NonNull
  public final UserImageView commentAvatar;

  @NonNull
  public final PosterView poster;

  @NonNull
  public final TextView countText;

  @NonNull
  public final FrameLayout mediaFrame;

  @NonNull
  public final QueueMediaButton mediaButton;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final UserImageView avatar;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final CommentInputView commentInput;

  @NonNull
  public final ConstraintLayout inReplyToView;

  @NonNull
  public final TextView titleText;

  /**
   * Receives the views in inflate's lookup order. It is reachable only through inflate, so every
   * argument has already been checked for null.
   */
  private CommentNotificationBinding(@NonNull View rootView, @NonNull Barrier dividerBarrier,
      @NonNull TextView titleText, @NonNull QueueMediaButton mediaButton,
      @NonNull FrameLayout mediaFrame, @NonNull ConstraintLayout notificationItemView,
      @NonNull CommentInputView commentInput, @NonNull UserImageView commentAvatar,
      @NonNull ImageView posterImage, @NonNull View divider, @NonNull ImageView replyIconImage,
      @NonNull TextView inReplyToText, @NonNull PosterView poster,
      @NonNull ConstraintLayout inReplyToView, @NonNull TextView nameText,
      @NonNull TextView timeText, @NonNull TextView countText,
      @NonNull UserImageView avatar) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.mediaButton = mediaButton;
    this.mediaFrame = mediaFrame;
    this.commentInput = commentInput;
    this.commentAvatar = commentAvatar;
    this.divider = divider;
    this.inReplyToText = inReplyToText;
    this.poster = poster;
    this.inReplyToView = inReplyToView;
    this.nameText = nameText;
    this.timeText = timeText;
    this.countText = countText;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull CommentNotificationView parent) {
    // With a non-null parent, this two-argument inflate attaches the layout's views as children of
    // parent. The returned view is not kept because the lookups search parent directly.
    inflater.inflate(R.layout.notification_comment, parent);
    // Holds the id currently being tried, so the code after the block can report which one failed.
    int id;
    // Each break leaves this block, skipping the return and reaching the throw below; only a
    // complete set of views reaches the constructor.
    missingId: {
      id = R.id.dividerBarrier;
      // findChildViewById searches parent's children, so a match can come from this layout or from
      // anything else already attached to parent.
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

      id = R.id.commentInput;
      CommentInputView commentInput = ViewBindings.findChildViewById(parent, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.commentAvatar;
      UserImageView commentAvatar = ViewBindings.findChildViewById(parent, id);
      if (commentAvatar == null) {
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

      id = R.id.replyIconImage;
      ImageView replyIconImage = ViewBindings.findChildViewById(parent, id);
      if (replyIconImage == null) {
        break missingId;
      }

      // The order of these checks decides which id is reported when several are absent. For
      // example, if both inReplyToText and avatar are missing, this check fails first and the
      // error names inReplyToText.
      id = R.id.inReplyToText;
      TextView inReplyToText = ViewBindings.findChildViewById(parent, id);
      if (inReplyToText == null) {
        break missingId;
      }

      id = R.id.poster;
      PosterView poster = ViewBindings.findChildViewById(parent, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.inReplyToView;
      ConstraintLayout inReplyToView = ViewBindings.findChildViewById(parent, id);
      if (inReplyToView == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(parent, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(parent, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(parent, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.avatar;
      UserImageView avatar = ViewBindings.findChildViewById(parent, id);
      if (avatar == null) {
        break missingId;
      }

      // parent is passed as rootView, so the binding's root is the custom view and not a view from
      // the layout file.
      return new CommentNotificationBinding(parent, dividerBarrier, titleText, mediaButton,
          mediaFrame, notificationItemView, commentInput, commentAvatar, posterImage, divider,
          replyIconImage, inReplyToText, poster, inReplyToView, nameText, timeText, countText,
          avatar);
    }
    // id still holds the value from the failed lookup. getResourceName turns it into the full
    // package:type/entry name, so a missing commentInput is reported with a name ending in
    // id/commentInput.
    String missingId = parent.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with absent
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
