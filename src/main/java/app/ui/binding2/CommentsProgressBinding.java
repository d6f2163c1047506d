/*
 * Inflates a layout directly into a CommunityCommentsProgressView and binds four of its
 * descendants: an image, a progress bar and two text views. The parent passed in becomes the
 * binding's root, so it must already exist and it keeps the added views. Lookups run in a fixed
 * order, and the first one that finds nothing ends in a NullPointerException naming its resource.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.core.ui.view.CommunityCommentsProgressView;

public final class CommentsProgressBinding implements ViewBinding {
  /**
   * This holds the parent given to inflate, not a view created from the layout.
   */
  @NonNull
  public final View root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  private CommentsProgressBinding(@NonNull View root, @NonNull ImageView image,
      @NonNull ProgressBar progressBar, @NonNull TextView primaryText,
      @NonNull TextView secondaryText) {
    this.root = root;
    this.image = image;
    this.progressBar = progressBar;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static CommentsProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull CommunityCommentsProgressView parent) {
    // The two-argument inflate attaches the layout's views to parent, and its return value is not
    // needed because the lookups search parent itself. Calling this twice on one parent adds the
    // views twice.
    inflater.inflate(2131558729, parent);
    int id;
    missingId: {
      id = 2131362428;
      // Because the search runs over parent's children, any descendant of parent with this ID can
      // match, not only the views just inflated.
      ImageView image = ViewBindings.findChildViewById(parent, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362808;
      ProgressBar progressBar = ViewBindings.findChildViewById(parent, id);
      if (progressBar == null) {
        break missingId;
      }

      // The two text views are looked up separately, so each ID must be present on its own.
      id = 2131363205;
      TextView primaryText = ViewBindings.findChildViewById(parent, id);
      if (primaryText == null) {
        break missingId;
      }

      id = 2131363206;
      TextView secondaryText = ViewBindings.findChildViewById(parent, id);
      if (secondaryText == null) {
        break missingId;
      }

      return new CommentsProgressBinding(parent, image, progressBar, primaryText, secondaryText);
    }
    // parent supplies the Resources used to name the missing ID.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
