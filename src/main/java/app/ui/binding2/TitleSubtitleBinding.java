/*
 * Inflates a standalone ConstraintLayout with no parent and looks up a divider and three text
 * views, all of which must be present. The caller is responsible for adding getRoot to a
 * container. The first missing child makes inflate throw a NullPointerException naming its
 * resource.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a layout with a divider and three text views.
 */
@SuppressWarnings("unused")
public final class TitleSubtitleBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private TitleSubtitleBinding(@NonNull ConstraintLayout root, @NonNull View divider,
      @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull TextView extraText) {
    this.root = root;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Inflates the layout without a parent and binds its views.
   */
  @NonNull
  public static TitleSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    int id;
    // With a null parent the inflater has no container to build layout params from. The layout_
    // attributes on the root element therefore take no effect until the caller adds the view
    // somewhere.
    View root = inflater.inflate(2131558638, null, false);
    // Each lookup sets id first, so a break lands on the error path knowing which view was
    // missing.
    missingId: {
      id = 2131362126;
      View divider = ViewBindings.findChildViewById(root, id);
      if (divider == null) {
        break missingId;
      }
      id = 2131363284;
      TextView subtitleText = ViewBindings.findChildViewById(root, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = 2131363285;
      TextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }
      id = 2131363299;
      TextView extraText = ViewBindings.findChildViewById(root, id);
      if (extraText == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new TitleSubtitleBinding((ConstraintLayout) root, divider, subtitleText, titleText, extraText);
    }
    // Uses the resource name of the failed id in the message.
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
