/*
 * Inflates a ConstraintLayout with one AppCompatImageView icon into a StreamingProviderItemView
 * parent. The root gets the parent's layout params, is added to it, and then the icon is looked up
 * by id, which must exist for inflate to return.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.jaltavo.app.core.ui.view.StreamingProviderItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StreamingProviderItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  private StreamingProviderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamingProviderItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull StreamingProviderItemView parent) {
    View rootView = inflater.inflate(2131558715, parent, false);
    // Added before the lookup, so a missing icon throws with the root already attached to parent.
    parent.addView(rootView);
    int id;
    missingId: {
      id = 2131362480;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Only one lookup can fail, so the exception below always names 2131362480's resource; the
      // root must also be a ConstraintLayout for this cast.
      return new StreamingProviderItemBinding((ConstraintLayout) rootView, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
