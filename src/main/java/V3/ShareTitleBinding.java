/*
 * Inflates the share title layout into its own ConstraintLayout root, adds that root to the given
 * ShareTitleView, and binds the title text and icon from it. All four looked-up children must
 * exist for inflate to return. Otherwise it throws, naming the first missing one in the order
 * shown.
 */
package V3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.jaltavo.app.feature.share.ui.ShareTitleView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShareTitleBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView iconImage;

  public final TextView titleText;

  private ShareTitleBinding(ConstraintLayout rootView, ImageView coverImage, TextView subtitleText,
      TextView titleText, ImageView iconImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ShareTitleBinding inflate(LayoutInflater inflater, ShareTitleView parent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, so it
    // can be searched and cast to ConstraintLayout; addView then attaches it to parent.
    View root = inflater.inflate(2131558705, parent, false);
    parent.addView(root);
    // ID of the view being looked up, reported if that view is missing
    int id;
    missingId: {
      id = 2131362924;
      ImageView coverImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (coverImage == null) {
        break missingId;
      }
      id = 2131362925;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = 2131362926;
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }
      id = 2131362927;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (iconImage == null) {
        break missingId;
      }
      // The cast holds only when the layout's top element is a ConstraintLayout, and getRoot
      // returns this inner root, not parent.
      return new ShareTitleBinding((ConstraintLayout) root, coverImage, subtitleText, titleText, iconImage);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
