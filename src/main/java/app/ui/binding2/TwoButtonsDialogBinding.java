/*
 * Inflates a detached ConstraintLayout dialog layout and binds two buttons and two text views
 * found inside it. The static inflate checks them in order and throws a NullPointerException
 * naming the first one missing. The IDs looked up are the same values that TwoButtonsTextBinding
 * uses. Only the layout inflated differs, so the two bindings build the same set of fields from
 * different layouts.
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

public final class TwoButtonsDialogBinding implements ViewBinding {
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

  private TwoButtonsDialogBinding(@NonNull ConstraintLayout root, @NonNull Button firstButton,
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
  public static TwoButtonsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached, so the caller must add it to a dialog or container.
    View root = inflater.inflate(2131558478, null, false);
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID of the absent
    // view.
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

      // The text views are searched only under this root. Other layouts can reuse these IDs
      // without clashing.
      id = 2131362580;
      TextView firstText = ViewBindings.findChildViewById(root, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131363237;
      TextView secondText = ViewBindings.findChildViewById(root, id);
      if (secondText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise it throws
      // ClassCastException. The four views are passed in the order the constructor declares them.
      return new TwoButtonsDialogBinding((ConstraintLayout) root, firstButton, secondButton,
          firstText, secondText);
    }
    // getResourceName converts the numeric ID for the message and throws
    // Resources.NotFoundException if it cannot be resolved.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
