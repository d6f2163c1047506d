/*
 * Binds an image and a text view inside a ConstraintLayout row, either by inflating the row itself
 * or from a view inflated elsewhere. inflate creates the row without attaching it, optionally adds
 * it to the parent, then delegates to bind. bind does the two lookups and throws a
 * NullPointerException naming the first missing view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.core.ui.R;

/**
 * View binding for a layout with an image and a text.
 */
@SuppressWarnings("unused")
public final class ImageTextBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  private ImageTextBinding(@NonNull ConstraintLayout root, @NonNull ImageView image,
      @NonNull TextView text) {
    this.root = root;
    this.image = image;
    this.text = text;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. A null
   * parent is accepted only when attachToParent is false.
   */
  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so that layout params can be created. Attachment, if wanted,
    // happens explicitly below.
    View root = inflater.inflate(R.layout.image_text_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views of an already inflated layout.
   */
  @NonNull
  public static ImageTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362770;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = 2131362771;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }
      // rootView must be the row's ConstraintLayout root, or the cast throws ClassCastException.
      return new ImageTextBinding((ConstraintLayout) rootView, image, text);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
