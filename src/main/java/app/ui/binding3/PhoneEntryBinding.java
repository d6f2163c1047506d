/*
 * Binds a ConstraintLayout-rooted form with name and email inputs, each paired with its input
 * layout, plus a phone row, a phone input, a submit button and a toolbar. bind looks up ten
 * children by id in order and aborts with a NullPointerException that names the first id it cannot
 * find. The constructor keeps eight of the ten as public fields alongside the root. titleText and
 * messageText still have to be present for bind to succeed.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.jaltavo.app.core.ui.textinput.PhoneInputLayout;
import co.jaltavo.app.core.ui.textinput.QueueTextInputLayout;
import co.jaltavo.app.core.ui.view.QueueToolbarView;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhoneEntryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextInputEditText nameInput;

  /**
   * The input layout wrapping nameInput. Its id comes straight after nameInput's, and the email
   * pair follows the same adjacent pattern.
   */
  @NonNull
  public final QueueTextInputLayout nameInputLayout;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final QueueTextInputLayout emailInputLayout;

  /**
   * The LinearLayout found at its own id, distinct from phoneInput; bind requires both.
   */
  @NonNull
  public final LinearLayout phoneRow;

  @NonNull
  public final PhoneInputLayout phoneInput;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final QueueToolbarView toolbar;

  /**
   * The parameters follow bind's lookup order. titleText and messageText are accepted but not
   * assigned, so this binding gives no handle to them.
   */
  private PhoneEntryBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextInputEditText nameInput, @NonNull QueueTextInputLayout nameInputLayout,
      @NonNull TextInputEditText emailInput, @NonNull QueueTextInputLayout emailInputLayout,
      @NonNull LinearLayout phoneRow, @NonNull PhoneInputLayout phoneInput,
      @NonNull Button submitButton, @NonNull TextView titleText, @NonNull TextView messageText,
      @NonNull QueueToolbarView toolbar) {
    this.rootLayout = rootLayout;
    this.nameInput = nameInput;
    this.nameInputLayout = nameInputLayout;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.phoneRow = phoneRow;
    this.phoneInput = phoneInput;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Preconditions: rootView must be a ConstraintLayout, and every id below must resolve beneath it
   * to a view of the declared type. A wrong type throws ClassCastException at the assignment,
   * while a missing view leads to the NullPointerException at the end.
   */
  @NonNull
  public static PhoneEntryBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so at a break it holds the id that failed; for example, a
    // missing emailInputLayout leaves it at 2131362407.
    int id;
    missingId: {
      id = 2131362195;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = 2131362196;
      QueueTextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = 2131362406;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = 2131362407;
      QueueTextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = 2131362453;
      LinearLayout phoneRow = ViewBindings.findChildViewById(rootView, id);
      if (phoneRow == null) {
        break missingId;
      }

      id = 2131362457;
      PhoneInputLayout phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = 2131362550;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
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

      // Runs only after all ten lookups are non-null, then casts the root. That cast fails if the
      // layout's root is not a ConstraintLayout.
      return new PhoneEntryBinding((ConstraintLayout) rootView, nameInput, nameInputLayout,
          emailInput, emailInputLayout, phoneRow, phoneInput, submitButton, titleText, messageText,
          toolbar);
    }
    // The full resource name makes the exception identify the missing view by name rather than by
    // its raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
