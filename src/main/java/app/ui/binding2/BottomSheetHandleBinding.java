/*
 * Inflates a layout with no parent and wraps its LinearLayout root, which it exposes both as root
 * and as content. The static inflate is the only way to build an instance, and it first checks
 * that a BottomSheetDragHandleView is present. If the handle is absent, inflate throws a
 * NullPointerException whose message names the missing resource.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

public final class BottomSheetHandleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout content;

  private BottomSheetHandleBinding(@NonNull LinearLayout root, @NonNull BottomSheetDragHandleView view,
      @NonNull LinearLayout content) {
    this.root = root;
    this.content = content;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static BottomSheetHandleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the layout's own root comes back detached, so the
    // caller must add getRoot() to a container.
    View root = inflater.inflate(2131558482, null, false);
    int id;
    // id always holds the ID being checked, so a break out of this block leaves it naming exactly
    // the view that was not found.
    missingId: {
      id = 2131362215;
      BottomSheetDragHandleView view = ViewBindings.findChildViewById(root, id);
      if (view == null) {
        break missingId;
      }

      // The root layout itself serves as the content container.
      LinearLayout content = (LinearLayout) root;

      return new BottomSheetHandleBinding((LinearLayout) root, view, content);
    }
    // getResourceName turns the ID into its package:type/name form for the message, and it throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
