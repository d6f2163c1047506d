/*
 * Inflates the title_prompt layout from the app-level R class and exposes its two buttons, icon
 * and two dividers. inflate checks eight children in turn, and the first missing one stops the
 * walk and is named in a NullPointerException, so callers only ever get a fully populated binding.
 * The new root is not attached to parent.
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

public final class TitlePromptBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button constructorButton;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View topDivider;

  /**
   * The constructor is private, so instances come from inflate, whose checks mean that no child
   * argument is null.
   */
  private TitlePromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button constructorButton, @NonNull TextView subtitle,
      @NonNull View bottomDivider, @NonNull View topDivider, @NonNull Guideline guideline,
      @NonNull ImageView icon, @NonNull Button dismissButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.constructorButton = constructorButton;
    this.dismissButton = dismissButton;
    this.icon = icon;
    this.bottomDivider = bottomDivider;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false, the inflated root is returned rather than parent, and the caller
    // adds getRoot() wherever the prompt should appear.
    View rootView = inflater.inflate(R.layout.title_prompt, parent, false);
    int id;
    missingId: {
      id = R.id.constructor_button;
      Button constructorButton = ViewBindings.findChildViewById(rootView, id);
      if (constructorButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // This layout uses divider_bottom where review_prompt uses divider_middle, and the field
      // bottomDivider follows that id.
      id = R.id.divider_bottom;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // icon is looked up before dismiss_button, so if both are missing the message names icon.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.dismiss_button;
      Button dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, in which icon comes before
      // dismissButton.
      return new TitlePromptBinding((ConstraintLayout) rootView, constructorButton, subtitle,
          bottomDivider, topDivider, guideline, icon, dismissButton, title);
    }
    // id still holds the failing lookup's id, because every check assigns id before calling
    // findChildViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
