/*
 * Binds a ConstraintLayout form that has a submit button, a text input with its layout, two
 * dividers, an additional-actions area, a subtitle, a cancel control and a toolbar. bind resolves
 * eleven ids in order and throws a NullPointerException naming the first missing one. Seven
 * children plus the root are kept as fields. subtitleText and cancelButton are found under the
 * same ids that other bindings in this package resolve as titleText and messageText, so layouts
 * can share those ids.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.jaltavo.app.core.ui.textinput.QueueTextInputLayout;
import co.jaltavo.app.core.ui.view.QueueToolbarView;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextInputFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextInputEditText textInput;

  @NonNull
  public final QueueTextInputLayout textInputLayout;

  /**
   * Found under the same id that ScrollProfileBinding binds as dividerTop. Typed as View, so any
   * view class there is accepted; bottomDivider works the same way.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * Resolved from id 2131363041, the same id bound as titleText elsewhere in this package, so the
   * view carrying that id in this layout is what this field refers to.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final QueueToolbarView toolbar;

  /**
   * Takes all eleven views in lookup order. The additional-actions layout, its buttons layout, its
   * button and cancelButton are not assigned, so they are checked but not exposed.
   */
  private TextInputFormBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button submitButton,
      @NonNull TextInputEditText textInput, @NonNull QueueTextInputLayout textInputLayout,
      @NonNull View topDivider, @NonNull View bottomDivider,
      @NonNull LinearLayout additionalActionsLayout,
      @NonNull ConstraintLayout additionalActionsButtonsLayout,
      @NonNull TextView additionalActionsButton, @NonNull TextView subtitleText,
      @NonNull TextView cancelButton, @NonNull QueueToolbarView toolbar) {
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
    this.textInput = textInput;
    this.textInputLayout = textInputLayout;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Preconditions: rootView must be a ConstraintLayout, and each id must resolve beneath it to a
   * view of the declared type. Wrong types throw ClassCastException at the assignment rather than
   * reaching the missing-view path.
   */
  @NonNull
  public static TextInputFormBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the exception after the block can report exactly
    // which view was absent.
    int id;
    missingId: {
      id = 2131362021;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131362073;
      TextInputEditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = 2131362074;
      QueueTextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = 2131362200;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = 2131362202;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = 2131362511;
      LinearLayout additionalActionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalActionsLayout == null) {
        break missingId;
      }

      // The buttons container and its button sit at consecutive ids, and both must exist even
      // though neither is exposed.
      id = 2131362981;
      ConstraintLayout additionalActionsButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalActionsButtonsLayout == null) {
        break missingId;
      }

      id = 2131362982;
      TextView additionalActionsButton = ViewBindings.findChildViewById(rootView, id);
      if (additionalActionsButton == null) {
        break missingId;
      }

      id = 2131363041;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363237;
      // A TextView at the id other bindings treat as messageText; only TextView or a subclass
      // passes here.
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = 2131363262;
      QueueToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root cast fails if the layout's root is
      // not a ConstraintLayout.
      return new TextInputFormBinding((ConstraintLayout) rootView, submitButton, textInput,
          textInputLayout, topDivider, bottomDivider, additionalActionsLayout,
          additionalActionsButtonsLayout, additionalActionsButton, subtitleText, cancelButton,
          toolbar);
    }
    // For example, a layout lacking the toolbar leaves id at 2131363262, and the message carries
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
