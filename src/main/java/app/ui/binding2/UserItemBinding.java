/*
 * Merges a user row layout directly into a UserItemView and binds six of its children. There is no
 * separate root: the target is stored as root, and every lookup searches the target. The six
 * lookups run in a fixed order. The first one that finds nothing makes inflate throw a
 * NullPointerException naming that id, leaving the merged views in the target.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.core.ui.buttons.QueueFollowButton;
import co.jaltavo.app.core.ui.user.UserItemView;
import co.jaltavo.app.core.ui.view.avatar.UserImageView;

/**
 * View binding for a layout merged into a {@link UserItemView}.
 */
@SuppressWarnings("unused")
public final class UserItemBinding implements ViewBinding {
  /**
   * The root view, which is the parent the layout was merged into.
   */
  @NonNull
  public final View root;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final UserImageView userImage;

  @NonNull
  public final QueueFollowButton followButton;

  /**
   * The arguments follow lookup order, which differs from the field declaration order. The two
   * TextViews are passed fourth and seventh, so mixing them up would compile but swap name and
   * subtitle.
   */
  private UserItemBinding(@NonNull View root, @NonNull ImageView avatarImage,
      @NonNull Button dismissButton, @NonNull QueueFollowButton followButton,
      @NonNull TextView nameText, @NonNull UserImageView userImage,
      @NonNull TextView subtitleText) {
    this.root = root;
    this.avatarImage = avatarImage;
    this.dismissButton = dismissButton;
    this.followButton = followButton;
    this.nameText = nameText;
    this.userImage = userImage;
    this.subtitleText = subtitleText;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Inflates the layout into the given parent and binds its views.
   */
  @NonNull
  public static UserItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull UserItemView target) {
    int id;
    // With a non-null parent and attach left at its default, the layout's content is attached to
    // the target. The return value is not needed because the target is searched directly below.
    inflater.inflate(2131558745, target);
    missingId: {
      id = 2131362774;
      // Searches the target itself, since the merged children live under it rather than under a
      // separate inflated root.
      ImageView avatarImage = ViewBindings.findChildViewById(target, id);
      if (avatarImage == null) {
        break missingId;
      }
      id = 2131362847;
      Button dismissButton = ViewBindings.findChildViewById(target, id);
      if (dismissButton == null) {
        break missingId;
      }
      id = 2131363024;
      QueueFollowButton followButton = ViewBindings.findChildViewById(target, id);
      if (followButton == null) {
        break missingId;
      }
      id = 2131363322;
      TextView nameText = ViewBindings.findChildViewById(target, id);
      if (nameText == null) {
        break missingId;
      }
      id = 2131363323;
      // This lookup returns the custom UserImageView type. A view of another type with this id
      // would fail on the implicit cast.
      UserImageView userImage = ViewBindings.findChildViewById(target, id);
      if (userImage == null) {
        break missingId;
      }
      id = 2131363330;
      TextView subtitleText = ViewBindings.findChildViewById(target, id);
      if (subtitleText == null) {
        break missingId;
      }
      // The target itself is stored as root, so getRoot returns the UserItemView and no cast is
      // needed.
      return new UserItemBinding(target, avatarImage, dismissButton, followButton, nameText, userImage, subtitleText);
    }
    // Resolves the id of the failed step through the target's resources for the message.
    String resourceName = target.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
