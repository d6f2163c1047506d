/*
 * Binds the share bottom-sheet layout. inflate attaches the layout's children directly to the
 * given ShareCommentView, then looks up each required child inside that parent and stores it in a
 * public final field. The parent itself becomes the binding's root, so getRoot returns the view
 * that was passed in. If any required child is absent, the lookups stop at the first missing one
 * and inflate throws an exception naming that view's resource, so a binding is returned only when
 * every lookup succeeded.
 */
package V3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.jaltavo.app.core.ui.view.avatar.UserImageView;
import co.jaltavo.app.feature.share.ui.ShareCommentView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShareBottomSheetBinding implements ViewBinding {
  public final View rootView;

  public final View backgroundView;

  public final UserImageView avatarImage;

  public final TextView captionText;

  public final ImageView iconImage;

  public final ImageView logoImage;

  public final TextView subtitleText;

  public final View dividerView;

  public final TextView titleText;

  /** The card's poster (cover_image) and its blurred background (the background view). */
  public final ImageView image;

  public final ImageView blurredBg;

  private ShareBottomSheetBinding(View rootView, View backgroundView, ImageView iconImage,
      TextView titleText, ConstraintLayout dialogContainer, ImageView logoImage,
      ImageView coverImage, View dividerView, TextView subtitleText, TextView captionText,
      UserImageView avatarImage) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.logoImage = logoImage;
    this.dividerView = dividerView;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.avatarImage = avatarImage;
    this.image = coverImage;
    // The background view also serves as the blurred background, so blurredBg and backgroundView
    // refer to the same object, and this cast requires that view to be an ImageView.
    this.blurredBg = (ImageView) backgroundView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ShareBottomSheetBinding inflate(LayoutInflater inflater, ShareCommentView parent) {
    // Passing a parent with no attach flag attaches the inflated children to parent, so the
    // lookups below search parent rather than a separate root.
    inflater.inflate(2131558704, parent);
    // ID of the view being looked up, reported if that view is missing
    int id;
    // Each step stores its ID before the lookup, so a null result breaks out of this block with id
    // still naming the missing view, which the code after the block turns into the error.
    missingId: {
      id = 2131361949;
      View backgroundView = ViewBindings.findChildViewById(parent, id);
      if (backgroundView == null) {
        break missingId;
      }
      id = 2131361954;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(parent, id);
      if (iconImage == null) {
        break missingId;
      }
      id = 2131361955;
      TextView titleText = (TextView) ViewBindings.findChildViewById(parent, id);
      if (titleText == null) {
        break missingId;
      }
      id = 2131362106;
      ConstraintLayout dialogContainer = (ConstraintLayout) ViewBindings.findChildViewById(parent, id);
      if (dialogContainer == null) {
        break missingId;
      }
      id = 2131362438;
      ImageView logoImage = (ImageView) ViewBindings.findChildViewById(parent, id);
      if (logoImage == null) {
        break missingId;
      }
      id = 2131362541;
      ImageView coverImage = (ImageView) ViewBindings.findChildViewById(parent, id);
      if (coverImage == null) {
        break missingId;
      }
      id = 2131362837;
      View dividerView = ViewBindings.findChildViewById(parent, id);
      if (dividerView == null) {
        break missingId;
      }
      id = 2131363041;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(parent, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = 2131363237;
      TextView captionText = (TextView) ViewBindings.findChildViewById(parent, id);
      if (captionText == null) {
        break missingId;
      }
      id = 2131363327;
      UserImageView avatarImage = (UserImageView) ViewBindings.findChildViewById(parent, id);
      if (avatarImage == null) {
        break missingId;
      }
      // Reached only when all ten lookups found a view.
      return new ShareBottomSheetBinding(parent, backgroundView, iconImage, titleText, dialogContainer, logoImage, coverImage, dividerView, subtitleText, captionText, avatarImage);
    }
    // getResourceName turns the integer ID into its entry name, so the message says which view the
    // layout lacks.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
