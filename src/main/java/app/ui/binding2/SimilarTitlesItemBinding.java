/*
 * Inflates a ConstraintLayout with an EpoxyRecyclerView and a title TextView into a
 * SimilarTitlesItemView parent. The root is inflated against the parent so it gets layout params,
 * is added to the parent, and is then searched for both children. Only the recycler view is kept
 * as a field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.jaltavo.app.core.ui.view.SimilarTitlesItemView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SimilarTitlesItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  private SimilarTitlesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SimilarTitlesItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull SimilarTitlesItemView parent) {
    // Passing parent with attachToRoot false lets the root's XML layout params be built for that
    // parent, while the addView below does the actual attaching.
    View rootView = inflater.inflate(2131558709, parent, false);
    // The root is added before the lookups, so if a child is missing the exception is thrown after
    // the parent already holds the new view.
    parent.addView(rootView);
    int id;
    missingId: {
      id = 2131362257;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363219;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SimilarTitlesItemBinding((ConstraintLayout) rootView, recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
