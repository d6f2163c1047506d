/*
 * Inflates a detached layout with a ConstraintLayout root and looks up four descendants in a fixed
 * order: a drag handle, a ViewPager2, a TabLayout and a TextView. All four must be present for
 * inflate to return. The root, the pager and the tab layout are the fields that callers read. The
 * first lookup that fails stops the remaining lookups and ends in a NullPointerException that
 * names that resource.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.tabs.TabLayout;

public final class BottomSheetPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  private BottomSheetPagerBinding(@NonNull ConstraintLayout root,
      @NonNull BottomSheetDragHandleView view, @NonNull ViewPager2 pager,
      @NonNull TabLayout tabLayout, @NonNull TextView title) {
    this.root = root;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static BottomSheetPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached to a parent here, so the caller must place getRoot() itself.
    View root = inflater.inflate(2131558481, null, false);
    int id;
    // Each check sets id before its lookup, so a null result breaks out with id still pointing at
    // the view that is missing.
    missingId: {
      id = 2131362217;
      BottomSheetDragHandleView view = ViewBindings.findChildViewById(root, id);
      if (view == null) {
        break missingId;
      }

      id = 2131362742;
      ViewPager2 pager = ViewBindings.findChildViewById(root, id);
      if (pager == null) {
        break missingId;
      }

      id = 2131363066;
      TabLayout tabLayout = ViewBindings.findChildViewById(root, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131363218;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after all four views were found.
      return new BottomSheetPagerBinding((ConstraintLayout) root, view, pager, tabLayout, title);
    }
    // This is reached only through a break. For example, if the pager is absent, id still holds
    // the pager's ID and the message ends with its resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
