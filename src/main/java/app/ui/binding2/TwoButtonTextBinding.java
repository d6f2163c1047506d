/*
 * Inflates a ConstraintLayout with no parent and binds two buttons and two text views from it. The
 * lookups run in the order primary button, secondary button, first text, second text. Any child
 * that is not found ends inflate with a NullPointerException naming its resource. The caller must
 * attach getRoot to a container itself.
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

/**
 * View binding for a layout with two buttons and two text views.
 */
@SuppressWarnings("unused")
public final class TwoButtonTextBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  /**
   * Unlike several sibling bindings, the parameters here follow the field declaration order, which
   * is also the lookup order.
   */
  private TwoButtonTextBinding(@NonNull ConstraintLayout root,
      @NonNull Button primaryButton, @NonNull Button secondaryButton,
      @NonNull TextView textView, @NonNull TextView textView2) {
    this.root = root;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.textView = textView;
    this.textView2 = textView2;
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
  public static TwoButtonTextBinding inflate(@NonNull LayoutInflater inflater) {
    int id;
    // No parent is given, so the root's layout_ attributes have no container to produce layout
    // params until the caller adds it.
    View root = inflater.inflate(2131558484, null, false);
    // Each step writes id before searching, so after a break id identifies the view that was
    // missing.
    missingId: {
      id = 2131362036;
      Button primaryButton = ViewBindings.findChildViewById(root, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = 2131362092;
      Button secondaryButton = ViewBindings.findChildViewById(root, id);
      if (secondaryButton == null) {
        break missingId;
      }
      id = 2131362168;
      TextView textView = ViewBindings.findChildViewById(root, id);
      if (textView == null) {
        break missingId;
      }
      id = 2131363237;
      TextView textView2 = ViewBindings.findChildViewById(root, id);
      if (textView2 == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new TwoButtonTextBinding((ConstraintLayout) root, primaryButton, secondaryButton, textView, textView2);
    }
    // Converts the failed id into its resource name for the exception text.
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
