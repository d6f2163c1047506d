/*
 * Inflates the review_prompt layout from the app-level R class and exposes its two buttons, icon
 * and two dividers as fields. inflate looks up eight children in a fixed order and throws on the
 * first one that is absent, so a binding exists only for a layout that holds all of them. The root
 * is not attached to parent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.R;

public final class ReviewPromptBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button constructorButton;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final View topDivider;

  /**
   * The constructor is private, so instances come only from inflate, whose checks guarantee that
   * no child argument is null.
   */
  private ReviewPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button constructorButton, @NonNull TextView subtitle,
      @NonNull View middleDivider, @NonNull View topDivider, @NonNull Guideline guideline,
      @NonNull Button actionButton, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.constructorButton = constructorButton;
    this.actionButton = actionButton;
    this.icon = icon;
    this.middleDivider = middleDivider;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent may be null, in which case LayoutInflater builds no layout parameters for the root
    // from it.
    View rootView = inflater.inflate(R.layout.review_prompt, parent, false);
    int id;
    missingId: {
      id = R.id.constructor_button;
      Button constructorButton = ViewBindings.findChildViewById(rootView, id);
      if (constructorButton == null) {
        break missingId;
      }

      // subtitle, guideline and title are checked like the others, so the layout must contain them
      // for inflate to succeed.
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.divider_middle;
      View middleDivider = ViewBindings.findChildViewById(rootView, id);
      if (middleDivider == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Guideline is a View subclass, so findChildViewById finds it like any other child.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order, which differs from the field
      // order: actionButton comes after guideline.
      return new ReviewPromptBinding((ConstraintLayout) rootView, constructorButton, subtitle,
          middleDivider, topDivider, guideline, actionButton, icon, title);
    }
    // This is reached only through a break, and id then names the child whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
