/*
 * Binds a layout whose root is a RelativeLayout and exposes that one view twice, as rootView and
 * contentLayout, with no child lookups.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class RelativeLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  private RelativeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(2131558472, null, false);
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails if the root is not a RelativeLayout, and the same reference becomes both
    // fields, so a change made through either one affects the one view.
    RelativeLayout rootView_ = (RelativeLayout) rootView;

    return new RelativeLayoutBinding(rootView_, rootView_);
  }
}
