/*
 * Inflates a detached ConstraintLayout layout and binds two buttons and two text views inside it,
 * in a fixed order. If any of them is missing, inflate throws a NullPointerException naming that
 * resource. The IDs are the same values that TwoButtonsDialogBinding uses, while the layout
 * inflated is a different one. Because each search stays within its own root, both bindings can
 * use the same IDs.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoButtonsTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private TwoButtonsTextBinding(@NonNull ConstraintLayout root, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull TextView firstText, @NonNull TextView secondText) {
    this.root = root;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static TwoButtonsTextBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false gives back the layout's root without attaching it, so
    // placing it is left to the caller.
    View root = inflater.inflate(2131558479, null, false);
    int id;
    // Each lookup updates id first, so a break leaves id naming the view that failed.
    missingId: {
      id = 2131362036;
      Button firstButton = ViewBindings.findChildViewById(root, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131362092;
      Button secondButton = ViewBindings.findChildViewById(root, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131362580;
      TextView firstText = ViewBindings.findChildViewById(root, id);
      if (firstText == null) {
        break missingId;
      }

      // The last check covers the second text view. Only when it succeeds does inflate reach the
      // constructor.
      id = 2131363237;
      TextView secondText = ViewBindings.findChildViewById(root, id);
      if (secondText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout. Both
      // Button arguments share a type, so their order must match the constructor's.
      return new TwoButtonsTextBinding((ConstraintLayout) root, firstButton, secondButton,
          firstText, secondText);
    }
    // The resource name identifies the missing view in the exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
