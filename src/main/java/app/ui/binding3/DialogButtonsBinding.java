/*
 * Binds a layout whose root is a LinearLayout to typed references for one Button and two
 * TextViews. The static bind looks up each child by resource id in a fixed order and builds the
 * binding only when all three are found. getRoot returns the root view so the caller can attach
 * it.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogButtonsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  private DialogButtonsBinding(@NonNull LinearLayout rootLayout, @NonNull Button actionButton,
      @NonNull TextView titleText, @NonNull TextView messageText) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Precondition: rootView must be a LinearLayout; otherwise the cast in the return throws
   * ClassCastException, and that happens only after all three lookups succeed.
   */
  @NonNull
  public static DialogButtonsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it still names the view that
    // was not found.
    int id;
    missingId: {
      id = 2131361984;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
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

      return new DialogButtonsBinding((LinearLayout) rootView, actionButton, titleText, messageText);
    }
    // getResourceName expands the failing id into its full package:type/entry name. For example,
    // if actionButton is found but titleText is not, id is left at 2131363041 and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
