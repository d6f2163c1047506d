/*
 * Binds a ConstraintLayout form with a submit button, a text input and its layout, a secondary
 * button and a toolbar. bind resolves eight ids in order and throws a NullPointerException naming
 * the first that cannot be found. The constructor keeps five children plus the root.
 * otherSongsTitle, titleText and messageText must still be present for binding to succeed.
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

public final class ToolbarFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Found under the same id that DialogButtonsBinding stores as actionButton.
   */
  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextInputEditText textInput;

  @NonNull
  public final QueueTextInputLayout textInputLayout;

  /**
   * Uses the same id that TwoButtonFormBinding uses for its secondaryButton.
   */
  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final QueueToolbarView toolbar;

  /**
   * otherSongsTitle, titleText and messageText are received in lookup order but not assigned to
   * fields.
   */
  private ToolbarFormBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button submitButton,
      @NonNull LinearLayout otherSongsTitle, @NonNull TextInputEditText textInput,
      @NonNull QueueTextInputLayout textInputLayout, @NonNull Button secondaryButton,
      @NonNull TextView titleText, @NonNull TextView messageText,
      @NonNull QueueToolbarView toolbar) {
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
    this.textInput = textInput;
    this.textInputLayout = textInputLayout;
    this.secondaryButton = secondaryButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Preconditions: rootView must be a ConstraintLayout whose descendants carry all eight ids with
   * compatible view types.
   */
  @NonNull
  public static ToolbarFormBinding bind(@NonNull View rootView) {
    // Holds the id being resolved so that, after a break, the throw reports the first missing
    // view.
    int id;
    missingId: {
      id = 2131361984;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131362511;
      // Typed as LinearLayout under the same id that TextInputFormBinding binds as
      // additionalActionsLayout, so a view of another class at this id throws ClassCastException.
      LinearLayout otherSongsTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherSongsTitle == null) {
        break missingId;
      }

      id = 2131362751;
      TextInputEditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = 2131362752;
      QueueTextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = 2131362860;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131363041;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363237;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131363262;
      QueueToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only when every lookup returned non-null, and then casts the root to
      // ConstraintLayout.
      return new ToolbarFormBinding((ConstraintLayout) rootView, submitButton, otherSongsTitle,
          textInput, textInputLayout, secondaryButton, titleText, messageText, toolbar);
    }
    // Converts the failing id into its full resource name for the message; a missing
    // secondaryButton, for example, leaves id at 2131362860.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
