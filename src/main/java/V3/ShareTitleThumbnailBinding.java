/*
 * Inflates the title thumbnail layout, adds its ConstraintLayout root to the given
 * ShareTitleThumbnailView, and exposes the thumbnail image. Both looked-up images must be present,
 * or inflate throws with the missing view's resource name.
 */
package V3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.jaltavo.app.feature.share.ui.ShareTitleThumbnailView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShareTitleThumbnailBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView thumbnailImage;

  private ShareTitleThumbnailBinding(ConstraintLayout rootView, ImageView coverImage,
      ImageView thumbnailImage) {
    this.rootView = rootView;
    this.thumbnailImage = thumbnailImage;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ShareTitleThumbnailBinding inflate(LayoutInflater inflater,
      ShareTitleThumbnailView parent) {
    // With attachToRoot false, the returned view is the layout root itself; the next line adds it
    // to parent, and it is the search root for the lookups.
    View root = inflater.inflate(2131558706, parent, false);
    parent.addView(root);
    // ID of the view being looked up, reported if that view is missing
    int id;
    // id tracks the current lookup, so a break leaves the failing view's ID for the error message.
    missingId: {
      id = 2131362923;
      ImageView coverImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (coverImage == null) {
        break missingId;
      }
      id = 2131362929;
      ImageView thumbnailImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (thumbnailImage == null) {
        break missingId;
      }
      return new ShareTitleThumbnailBinding((ConstraintLayout) root, coverImage, thumbnailImage);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
