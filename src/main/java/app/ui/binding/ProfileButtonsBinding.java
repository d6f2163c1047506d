/*
 * Inflates profile_buttons as its own ConstraintLayout, adds it as a child of the
 * QueueProfileButtonGroup passed in, then binds the follow button and the five other buttons found
 * under that new root. Unlike the bindings that attach straight to a parent, rootView here is the
 * inflated layout, not the parent. A missing id raises a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.R;

import co.jaltavo.app.core.ui.buttons.QueueFollowButton;
import co.jaltavo.app.feature.main.ui.profile.view.QueueProfileButtonGroup;

import com.google.android.material.button.MaterialButton;

public final class ProfileButtonsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final QueueFollowButton followButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final Button fourthButton;

  @NonNull
  public final Button fifthButton;

  private ProfileButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull Button firstButton,
      @NonNull MaterialButton secondButton, @NonNull QueueFollowButton followButton,
      @NonNull Button thirdButton, @NonNull Button fourthButton, @NonNull Button fifthButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.followButton = followButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull QueueProfileButtonGroup parent) {
    // Passing parent with attachToRoot false lets parent generate layout params for the root from
    // its XML attributes without attaching it; the next line does the attaching.
    View root = inflater.inflate(R.layout.profile_buttons, parent, false);
    // The view is added before the lookups, so if an id turns out to be missing, the exception is
    // thrown after parent already holds the new root.
    parent.addView(root);
    int id;
    missingId: {
      id = R.id.firstButton;
      // The search covers only root's descendants, so views with the same id elsewhere in parent
      // are not picked up.
      Button firstButton = ViewBindings.findChildViewById(root, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      MaterialButton secondButton = ViewBindings.findChildViewById(root, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.followButton;
      QueueFollowButton followButton = ViewBindings.findChildViewById(root, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.thirdButton;
      Button thirdButton = ViewBindings.findChildViewById(root, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.fourthButton;
      Button fourthButton = ViewBindings.findChildViewById(root, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = R.id.fifthButton;
      Button fifthButton = ViewBindings.findChildViewById(root, id);
      if (fifthButton == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ProfileButtonsBinding((ConstraintLayout) root, firstButton, secondButton,
          followButton, thirdButton, fourthButton, fifthButton);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
