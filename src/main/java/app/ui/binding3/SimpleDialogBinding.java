/*
 * Binds a LinearLayout-rooted layout and exposes just its action Button. bind checks for the same
 * three ids, in the same order, that DialogButtonsBinding in this package checks, so a layout
 * accepted by one is accepted by the other. Only the button and the root are kept.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SimpleDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Button actionButton;

  /**
   * titleText and messageText arrive from bind but are not stored; their lookups serve only to
   * confirm that they are present.
   */
  private SimpleDialogBinding(@NonNull LinearLayout rootLayout, @NonNull Button actionButton,
      @NonNull TextView titleText, @NonNull TextView messageText) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Preconditions: rootView must be a LinearLayout, with a Button and two TextViews under the
   * three ids below.
   */
  @NonNull
  public static SimpleDialogBinding bind(@NonNull View rootView) {
    // Left at the id of the failed lookup when control breaks out, so the exception names that
    // view.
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

      return new SimpleDialogBinding((LinearLayout) rootView, actionButton, titleText, messageText);
    }
    // The message uses the full resource name from getResourceName, such as the one for 2131363237
    // when only messageText is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
