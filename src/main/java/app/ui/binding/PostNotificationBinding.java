/*
 * Attaches the notification_post layout to a NotificationItemView, resolves each required view by
 * id under that parent, and exposes the ones kept by the constructor as fields. Because the
 * children are attached to the caller's view, that view is rootView and getRoot returns it.
 * Lookups run in a fixed order. The first absent id abandons the rest and throws a
 * NullPointerException naming it, so no binding is built from a partial layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.jaltavo.app.R;

import co.jaltavo.app.core.ui.poster.PosterView;
import co.jaltavo.app.core.ui.postitem.PostActionView;
import co.jaltavo.app.core.ui.view.avatar.UserImageView;
import co.jaltavo.app.feature.main.ui.notifications.NotificationItemView;

import com.google.android.material.button.MaterialButton;

public final class PostNotificationBinding implements ViewBinding {
  /**
   * Holds the NotificationItemView passed to inflate, since the layout's children are merged into
   * it rather than given their own root.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final UserImageView avatar;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final PosterView poster;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final View divider;

  @NonNull
  public final PostActionView postAction;

  private PostNotificationBinding(@NonNull View rootView, @NonNull Barrier dividerBarrier,
      @NonNull Barrier imageBarrier, @NonNull TextView titleText,
      @NonNull MaterialButton actionButton, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView bodyText, @NonNull ImageView posterImage, @NonNull View divider,
      @NonNull PostActionView postAction, @NonNull PosterView poster,
      @NonNull TextView timeText, @NonNull UserImageView avatar) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.bodyText = bodyText;
    this.divider = divider;
    this.postAction = postAction;
    this.poster = poster;
    this.timeText = timeText;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PostNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull NotificationItemView parent) {
    // Because parent is non-null, this inflate attaches the layout's views as children of parent.
    // Its return value is unused since the searches below run on parent.
    inflater.inflate(R.layout.notification_post, parent);
    int id;
    // A break from any check exits this block and falls through to the throw, bypassing the
    // return.
    missingId: {
      id = R.id.dividerBarrier;
      Barrier dividerBarrier = ViewBindings.findChildViewById(parent, id);
      if (dividerBarrier == null) {
        break missingId;
      }

      id = R.id.imageBarrier;
      Barrier imageBarrier = ViewBindings.findChildViewById(parent, id);
      if (imageBarrier == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(parent, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(parent, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(parent, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(parent, id);
      if (bodyText == null) {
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

      id = R.id.postAction;
      PostActionView postAction = ViewBindings.findChildViewById(parent, id);
      if (postAction == null) {
        break missingId;
      }

      id = R.id.poster;
      PosterView poster = ViewBindings.findChildViewById(parent, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(parent, id);
      if (timeText == null) {
        break missingId;
      }

      // avatar is checked last, so it is reported only when every earlier id resolved.
      id = R.id.avatar;
      UserImageView avatar = ViewBindings.findChildViewById(parent, id);
      if (avatar == null) {
        break missingId;
      }

      // The constructor receives parent as its root, so getRoot hands back the caller's view.
      return new PostNotificationBinding(parent, dividerBarrier, imageBarrier, titleText,
          actionButton, contentLayout, bodyText, posterImage, divider, postAction, poster,
          timeText, avatar);
    }
    // id holds the failed lookup's value. getResourceName gives its full resource name, so a
    // missing postAction is reported with a name ending in id/postAction.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
