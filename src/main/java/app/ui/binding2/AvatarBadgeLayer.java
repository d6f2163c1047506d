/*
 * Finds the three avatar views and the count text under a given view and keeps them, together with
 * that view, as non-null final fields. bind checks the ids in a fixed order and throws at the
 * first one that is absent. On success the root itself is cast to LinearLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.R;
import co.jaltavo.app.core.ui.view.avatar.UserImageView;

/**
 * Binding of the badge layer of an AvatarPillView (layout avatar_badge_layer): three avatars and the
 * count of the users beyond them.
 */
public final class AvatarBadgeLayer implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final UserImageView avatar1;

  @NonNull
  public final UserImageView avatar2;

  @NonNull
  public final UserImageView avatar3;

  @NonNull
  public final TextView countText;

  private AvatarBadgeLayer(@NonNull LinearLayout root, @NonNull UserImageView avatar1,
      @NonNull UserImageView avatar2, @NonNull UserImageView avatar3, @NonNull TextView countText) {
    this.root = root;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.countText = countText;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root's type without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AvatarBadgeLayer bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar1;
      UserImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }
      id = R.id.avatar2;
      UserImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }
      id = R.id.avatar3;
      UserImageView avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }
      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }
      // The root's type is checked only here, after all four children were found; a root of
      // another class throws ClassCastException.
      return new AvatarBadgeLayer((LinearLayout) rootView, avatar1, avatar2, avatar3, countText);
    }
    // id still holds the last id tried, e.g. count_text when the three avatars were found but the
    // text view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
