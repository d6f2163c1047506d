/*
 * Wraps a layout whose root is a ConstraintLayout and exposes its one required ComposeView child
 * as a field, so callers get the container from a single bind() call instead of repeated lookups.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import view.binding.ViewBinding;
import view.binding.ViewBindings;

public final class ComposeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ComposeView composeContainer;

  private ComposeBinding(@NonNull ConstraintLayout root, @NonNull ComposeView composeContainer) {
    this.root = root;
    this.composeContainer = composeContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ComposeBinding bind(@NonNull View rootView) {
    int id = 2131363054;
    ComposeView composeContainer = ViewBindings.findChildViewById(rootView, id);
    // A missing child fails at bind time, with the ID's resource name in the message, instead of
    // yielding a half-built binding.
    if (composeContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ComposeBinding((ConstraintLayout) rootView, composeContainer);
  }
}
