/*
 * Binds a layout pairing a Lottie animation and an action button with a toolbar and its two label
 * texts. bind() requires five children under a ConstraintLayout root, and the constructor stores
 * the root, animation and action button as fields. A missing child ends the labelled block, and
 * the ID still in id is reported by resource name in a NullPointerException.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.jaltavo.app.core.ui.view.QueueToolbarView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarAnimationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final Button actionButton;

  /**
   * Private; bind() is the only caller, and it passes only views it found.
   */
  private ToolbarAnimationBinding(@NonNull ConstraintLayout root,
      @NonNull LottieAnimationView animation, @NonNull Button actionButton,
      @NonNull QueueToolbarView toolbar, @NonNull TextView toolbarLabelText,
      @NonNull TextView toolbarSublabelText) {
    this.root = root;
    this.animation = animation;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ToolbarAnimationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run animation, action button, toolbar, then the two labels, so when several are
    // missing the earliest in that order is named.
    missingId: {
      id = 2131362986;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = 2131363021;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131363262;
      QueueToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131363295;
      TextView toolbarLabelText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLabelText == null) {
        break missingId;
      }

      id = 2131363296;
      TextView toolbarSublabelText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSublabelText == null) {
        break missingId;
      }

      // All five found; the cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ToolbarAnimationBinding((ConstraintLayout) rootView, animation, actionButton,
          toolbar, toolbarLabelText, toolbarSublabelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
