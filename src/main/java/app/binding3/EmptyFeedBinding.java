/*
 * Binds the empty_feed layout. inflate builds the view tree without attaching it to parent, finds
 * the one required child, and wraps both in an instance whose getRoot returns the inflated root.
 * If the child is missing, inflate throws a NullPointerException instead of returning a binding.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.core.ui.view.EmptyFeedView;
import co.jaltavo.app.feature.updates.R;

public final class EmptyFeedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EmptyFeedView emptyFeed;

  private EmptyFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyFeedView emptyFeed) {
    this.rootView = rootView;
    this.emptyFeed = emptyFeed;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters and the caller must add
    // getRoot() to a container itself.
    View rootView = inflater.inflate(R.layout.empty_feed, parent, false);
    int id;
    missingId: {
      id = R.id.empty_feed;
      EmptyFeedView emptyFeed = ViewBindings.findChildViewById(rootView, id);
      if (emptyFeed == null) {
        break missingId;
      }

      return new EmptyFeedBinding((ConstraintLayout) rootView, emptyFeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
