/*
 * Inflates a detached, ConstraintLayout-rooted layout and checks for a drag handle, a TabLayout
 * and a ViewPager2, in that order. The root, tab layout and pager are kept in final fields for
 * callers. The first view that is absent aborts inflate with a NullPointerException naming its
 * resource.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.tabs.TabLayout;

public final class BottomSheetTabsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 pager;

  private BottomSheetTabsBinding(@NonNull ConstraintLayout root, @NonNull BottomSheetDragHandleView view,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 pager) {
    this.root = root;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static BottomSheetTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the returned root is unattached and has no parent-derived layout params
    // until the caller adds it somewhere.
    View root = inflater.inflate(2131558477, null, false);
    int id;
    // The labeled block lets any failed lookup jump to the single error path with id still set to
    // the ID that failed.
    missingId: {
      id = 2131362218;
      BottomSheetDragHandleView view = ViewBindings.findChildViewById(root, id);
      if (view == null) {
        break missingId;
      }

      id = 2131363064;
      TabLayout tabLayout = ViewBindings.findChildViewById(root, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131363345;
      ViewPager2 pager = ViewBindings.findChildViewById(root, id);
      if (pager == null) {
        break missingId;
      }

      // This is reached only when all three lookups succeeded. The cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new BottomSheetTabsBinding((ConstraintLayout) root, view, tabLayout, pager);
    }
    // The root's Resources resolve the numeric ID into a readable name for the exception.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
