/*
 * Binds the share user layout by inflating it straight into the given ShareUserView, which then
 * serves as the binding's root. Five child views are looked up inside that parent, and a missing
 * one aborts with an exception naming its resource. Otherwise the avatar, name, subtitle and
 * detail views are exposed through fields.
 */
package V3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import co.jaltavo.app.core.ui.view.avatar.UserImageView;
import co.jaltavo.app.feature.share.ui.ShareUserView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShareUserBinding implements ViewBinding {
  public final View rootView;

  public final UserImageView avatarImage;

  public final TextView detailText;

  public final TextView nameText;

  public final TextView subtitleText;

  private ShareUserBinding(View rootView, TextView detailText, ImageView coverImage,
      TextView nameText, TextView subtitleText, UserImageView avatarImage) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.avatarImage = avatarImage;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ShareUserBinding inflate(LayoutInflater inflater, ShareUserView parent) {
    // The two-argument inflate attaches the children to parent, so they are found under parent and
    // no separate root view exists.
    inflater.inflate(2131558707, parent);
    // ID of the view being looked up, reported if that view is missing
    int id;
    missingId: {
      id = 2131362405;
      TextView detailText = (TextView) ViewBindings.findChildViewById(parent, id);
      if (detailText == null) {
        break missingId;
      }
      id = 2131362541;
      ImageView coverImage = (ImageView) ViewBindings.findChildViewById(parent, id);
      if (coverImage == null) {
        break missingId;
      }
      id = 2131362580;
      TextView nameText = (TextView) ViewBindings.findChildViewById(parent, id);
      if (nameText == null) {
        break missingId;
      }
      id = 2131362622;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(parent, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = 2131363327;
      UserImageView avatarImage = (UserImageView) ViewBindings.findChildViewById(parent, id);
      if (avatarImage == null) {
        break missingId;
      }
      // parent is passed as rootView, so getRoot returns the ShareUserView itself.
      return new ShareUserBinding(parent, detailText, coverImage, nameText, subtitleText, avatarImage);
    }
    // id still holds the value set before the failing lookup, so the message names that view.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
