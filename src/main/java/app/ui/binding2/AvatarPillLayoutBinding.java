/*
 * Inflates the avatar pill layout into an AvatarPillView and wraps its FrameLayout root together
 * with bindings for two included layers. inflate builds the layout with the target as parent,
 * attaches it, then finds the badge child and then the initials child, passing each one to that
 * layer's bind before moving on. The first child that cannot be found stops the sequence with a
 * NullPointerException naming its resource.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.core.ui.view.avatar.AvatarPillView;

/**
 * View binding for the content of an {@link AvatarPillView}, made of two included layers.
 */
@SuppressWarnings("unused")
public final class AvatarPillLayoutBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  public final FrameLayout root;

  /**
   * Built by AvatarBadgeLayer.bind from the child that inflate finds, so it exists only if that
   * lookup succeeded.
   */
  @NonNull
  public final AvatarBadgeLayer badgeLayer;

  @NonNull
  public final AvatarInitialsLayer initialsLayer;

  private AvatarPillLayoutBinding(@NonNull FrameLayout root, @NonNull AvatarBadgeLayer badgeLayer,
      @NonNull AvatarInitialsLayer initialsLayer) {
    this.root = root;
    this.badgeLayer = badgeLayer;
    this.initialsLayer = initialsLayer;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Inflates the layout, adds it to the given parent and binds its views.
   */
  @NonNull
  public static AvatarPillLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull AvatarPillView target) {
    int id;
    // Passing the target as parent with attach set to false lets the inflater create layout params
    // suited to the target; the addView on the next line then does the attaching.
    View view = inflater.inflate(2131558647, target, false);
    target.addView(view);
    // The labelled block lets any failed lookup jump straight to the error code after it, with id
    // still holding the resource that was being searched for.
    missingId: {
      id = 2131361917;
      View badgeLayout = ViewBindings.findChildViewById(view, id);
      if (badgeLayout == null) {
        break missingId;
      }
      AvatarBadgeLayer binding_badgeLayout = AvatarBadgeLayer.bind(badgeLayout);
      id = 2131361918;
      View initialsLayout = ViewBindings.findChildViewById(view, id);
      if (initialsLayout == null) {
        break missingId;
      }
      AvatarInitialsLayer binding_initialsLayout = AvatarInitialsLayer.bind(initialsLayout);
      // The cast throws ClassCastException if the inflated root is not a FrameLayout.
      return new AvatarPillLayoutBinding((FrameLayout) view, binding_badgeLayout, binding_initialsLayout);
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
