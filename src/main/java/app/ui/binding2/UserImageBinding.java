/*
 * Inflates a layout whose root is itself a UserImageView and exposes that single view both as root
 * and as avatar. No child lookups are done, so the only failures come from a null inflate result
 * or a root of the wrong type.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import co.jaltavo.app.core.ui.view.avatar.UserImageView;

public final class UserImageBinding implements ViewBinding {
  @NonNull
  public final UserImageView root;

  @NonNull
  public final UserImageView avatar;

  private UserImageBinding(@NonNull UserImageView root, @NonNull UserImageView avatar) {
    this.root = root;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static UserImageBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(2131558727, null, false);
    // Without this check, a null would pass through both casts unchanged and be stored in the
    // @NonNull fields.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a UserImageView.
    UserImageView avatar = (UserImageView) root;
    return new UserImageBinding((UserImageView) root, avatar);
  }
}
