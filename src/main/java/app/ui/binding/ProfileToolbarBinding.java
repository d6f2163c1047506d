/*
 * Inflates profile_toolbar into its own ConstraintLayout, attaches it to the given
 * QueueProfileToolbarView, and binds the toolbar button, title and subtitle found inside it.
 * rootView is the inflated layout, not the parent. Every id is required, and the first one missing
 * ends in a NullPointerException with its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.R;

import co.jaltavo.app.core.ui.view.avatar.UserImageView;
import co.jaltavo.app.feature.main.ui.profile.view.QueueProfileToolbarView;

public final class ProfileToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Button toolbarButton;

  @NonNull
  public final TextView toolbarTitleText;

  private ProfileToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull Button toolbarButton,
      @NonNull Guideline centerGuideline, @NonNull TextView toolbarTitleText,
      @NonNull UserImageView toolbarAvatar, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.toolbarButton = toolbarButton;
    this.toolbarTitleText = toolbarTitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull QueueProfileToolbarView parent) {
    // Supplying parent while leaving attachToRoot false gives the root layout params from parent
    // based on the XML, without adding it yet.
    View root = inflater.inflate(R.layout.profile_toolbar, parent, false);
    // Attaching happens before any lookup, so a failed lookup below leaves the new root already
    // inside parent when the exception is thrown.
    parent.addView(root);
    int id;
    missingId: {
      id = R.id.toolbarButton;
      Button toolbarButton = ViewBindings.findChildViewById(root, id);
      if (toolbarButton == null) {
        break missingId;
      }

      id = R.id.centerGuideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(root, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.toolbarTitleText;
      TextView toolbarTitleText = ViewBindings.findChildViewById(root, id);
      if (toolbarTitleText == null) {
        break missingId;
      }

      id = R.id.toolbarAvatar;
      UserImageView toolbarAvatar = ViewBindings.findChildViewById(root, id);
      if (toolbarAvatar == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(root, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast requires profile_toolbar's root element to be a ConstraintLayout.
      return new ProfileToolbarBinding((ConstraintLayout) root, toolbarButton, centerGuideline,
          toolbarTitleText, toolbarAvatar, subtitleText);
    }
    // id is the value from the failed check, so the message names the first absent view in lookup
    // order.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
