/*
 * Inflates a layout straight into a SquashedUserView and binds its children against that parent,
 * which becomes the binding's root. Four views must be found: an AvatarPillView, a
 * ConstraintLayout Barrier and two TextViews. The binding keeps avatar and name, and a missing
 * view throws a NullPointerException naming its resource.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;

import co.jaltavo.app.core.ui.user.SquashedUserView;
import co.jaltavo.app.core.ui.view.avatar.AvatarPillView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SquashedUserBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AvatarPillView avatar;

  @NonNull
  public final TextView name;

  private SquashedUserBinding(@NonNull View rootView, @NonNull AvatarPillView avatar,
      @NonNull Barrier barrier, @NonNull TextView name, @NonNull TextView rating) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SquashedUserBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull SquashedUserView parent) {
    // The layout is inflated straight into the parent, which then serves as the root.
    inflater.inflate(2131558713, parent);
    int id;
    missingId: {
      id = 2131361916;
      // Searches under parent, because the two-argument inflate attaches the new views to it and
      // returns the parent rather than a separate root.
      AvatarPillView avatar = ViewBindings.findChildViewById(parent, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131361931;
      // A Barrier is a ConstraintLayout helper but still a View with an id, so it is found the
      // same way and is just as required.
      Barrier barrier = ViewBindings.findChildViewById(parent, id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131363321;
      TextView name = ViewBindings.findChildViewById(parent, id);
      if (name == null) {
        break missingId;
      }

      id = 2131363330;
      TextView rating = ViewBindings.findChildViewById(parent, id);
      if (rating == null) {
        break missingId;
      }

      // parent becomes rootView, so getRoot returns the SquashedUserView itself, typed as View.
      return new SquashedUserBinding(parent, avatar, barrier, name, rating);
    }
    // Resources come from parent, as there is no separate inflated root to ask.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
