/*
 * Inflates a ConstraintLayout holding an image and an Epoxy recycler view into a
 * TopTitlesItemView, attaches it, and binds both children. The image is looked up before the
 * recycler view. Whichever is missing first is named in the NullPointerException that inflate
 * throws.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import co.jaltavo.app.core.ui.view.TopTitlesItemView;

/**
 * View binding for the content of a {@link TopTitlesItemView}.
 */
@SuppressWarnings("unused")
public final class ImageRecyclerBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  private ImageRecyclerBinding(@NonNull ConstraintLayout root, @NonNull ImageView image,
      @NonNull EpoxyRecyclerView recyclerView) {
    this.root = root;
    this.image = image;
    this.recyclerView = recyclerView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Inflates the layout, adds it to the given parent and binds its views.
   */
  @NonNull
  public static ImageRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull TopTitlesItemView target) {
    int id;
    // Inflated against the target only for layout params, then attached by hand on the next line
    // before any lookup runs.
    View view = inflater.inflate(2131558744, target, false);
    target.addView(view);
    // The block exits normally only through the return. Every break falls through to the error
    // path with id set to the view that was missing.
    missingId: {
      id = 2131362039;
      ImageView image = ViewBindings.findChildViewById(view, id);
      if (image == null) {
        break missingId;
      }
      id = 2131362257;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ImageRecyclerBinding((ConstraintLayout) view, image, recyclerView);
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
