/*
 * Binds a ConstraintLayout form with a submit button, a text input and its layout, and a secondary
 * button. bind looks up seven ids in sequence and throws a NullPointerException naming the first
 * absent view. The constructor stores four children plus the root. titleText, messageText and
 * toolbar must still be present.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.jaltavo.app.core.ui.textinput.QueueTextInputLayout;
import co.jaltavo.app.core.ui.view.QueueToolbarView;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoButtonFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextInputEditText textInput;

  /**
   * The input layout paired with textInput; its id comes right after the edit text's id.
   */
  @NonNull
  public final QueueTextInputLayout textInputLayout;

  @NonNull
  public final Button secondaryButton;

  /**
   * Parameters follow bind's lookup order. titleText, messageText and toolbar are accepted but not
   * stored, so code needing the toolbar has to look it up again from getRoot.
   */
  private TwoButtonFormBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button submitButton,
      @NonNull TextInputEditText textInput, @NonNull QueueTextInputLayout textInputLayout,
      @NonNull Button secondaryButton, @NonNull TextView titleText, @NonNull TextView messageText,
      @NonNull QueueToolbarView toolbar) {
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
    this.textInput = textInput;
    this.textInputLayout = textInputLayout;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Preconditions: rootView must be a ConstraintLayout, with all seven ids present beneath it as
   * views of the declared types.
   */
  @NonNull
  public static TwoButtonFormBinding bind(@NonNull View rootView) {
    // At a break, this still holds the id whose lookup returned null, and the throw uses it to
    // name the missing view.
    int id;
    missingId: {
      id = 2131361984;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131362235;
      TextInputEditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = 2131362236;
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

      // Reached only when all seven lookups succeed. A root of another class throws
      // ClassCastException at this cast.
      return new TwoButtonFormBinding((ConstraintLayout) rootView, submitButton, textInput,
          textInputLayout, secondaryButton, titleText, messageText, toolbar);
    }
    // For example, a missing textInputLayout leaves id at 2131362236, and its full resource name
    // goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
