/*
 * Wraps a view tree that is already inflated and whose root is a CustomSwipeToRefresh. bind checks
 * each required child in turn and returns a binding only when all are present. Nothing is inflated
 * or attached here, so the caller owns the view and its parent.
 */
package app.binding3;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import co.jaltavo.app.core.ui.util.CustomSwipeToRefresh;
import co.jaltavo.app.feature.updates.R;

import com.google.android.material.tabs.TabLayout;

public final class FeedPagerBinding implements ViewBinding {
  @NonNull
  public final CustomSwipeToRefresh rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This is the same object as rootView, because the root itself serves as the refresh widget.
   */
  @NonNull
  public final CustomSwipeToRefresh swipeRefresh;

  @NonNull
  public final TabLayout tabs;

  private FeedPagerBinding(@NonNull CustomSwipeToRefresh rootView, @NonNull ViewPager2 pager,
      @NonNull ProgressBar progressBar, @NonNull CustomSwipeToRefresh swipeRefresh,
      @NonNull TabLayout tabs, @NonNull ConstraintLayout toolbarContainer) {
    this.rootView = rootView;
    this.pager = pager;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since findChildViewById looks only below the
      // root. A root of any other type throws ClassCastException here.
      CustomSwipeToRefresh swipeRefresh = (CustomSwipeToRefresh) rootView;

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      return new FeedPagerBinding((CustomSwipeToRefresh) rootView, pager, progressBar,
          swipeRefresh, tabs, toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
