package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout made of a single image view.
 */
@SuppressWarnings("unused")
public final class ImageViewBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  public final ImageView imageView;

  private ImageViewBinding(@NonNull ImageView imageView) {
    this.imageView = imageView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return imageView;
  }

  /**
   * Inflates the layout without a parent.
   */
  @NonNull
  public static ImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout's root is the image view itself, so there are no child views to look up.
    View root = inflater.inflate(2131558559, null, false);
    // A non-ImageView root passes this check and fails at the cast instead.
    if (root == null) {
      throw new NullPointerException("rootView");
    }
    ImageView imageView = (ImageView) root;
    return new ImageViewBinding(imageView);
  }

}
