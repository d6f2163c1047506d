/*
 * Inflates a ConstraintLayout-rooted layout for a TitlePreviewAddedBy, adds it to that parent by
 * hand, and binds an image button, a LinearLayout and two text views. The root is the inflated
 * layout itself, and all lookups search only inside it. A missing view ends in a
 * NullPointerException that names its resource.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.core.ui.titlepreview.TitlePreviewAddedBy;

public final class TitlePreviewAddedByBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageButton button;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  private TitlePreviewAddedByBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageButton button, @NonNull LinearLayout layout,
      @NonNull TextView primaryText, @NonNull TextView secondaryText) {
    this.root = root;
    this.button = button;
    this.layout = layout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static TitlePreviewAddedByBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull TitlePreviewAddedBy parent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without adding the view yet.
    View root = inflater.inflate(2131558725, parent, false);
    // The view is added before the lookups, so a failed lookup still leaves the new layout
    // attached to parent.
    parent.addView(root);
    int id;
    // id tracks the current lookup, so a break reports the exact view that was not found.
    missingId: {
      id = 2131361986;
      AppCompatImageButton button = ViewBindings.findChildViewById(root, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362512;
      // The LinearLayout must exist for inflate to return.
      LinearLayout layout = ViewBindings.findChildViewById(root, id);
      if (layout == null) {
        break missingId;
      }

      id = 2131363202;
      TextView primaryText = ViewBindings.findChildViewById(root, id);
      if (primaryText == null) {
        break missingId;
      }

      id = 2131363203;
      TextView secondaryText = ViewBindings.findChildViewById(root, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException after the view was already added to parent.
      return new TitlePreviewAddedByBinding((ConstraintLayout) root, button, layout, primaryText,
          secondaryText);
    }
    // Names are resolved through the inflated root's Resources.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
