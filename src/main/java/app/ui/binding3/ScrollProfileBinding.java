/*
 * Binds a scrolling profile layout whose root is a ScrollView to typed references for its header,
 * body and footer sections, two dividers, several buttons and a cover image. bind resolves
 * seventeen child ids in sequence, and any single missing view aborts the whole bind with a
 * NullPointerException that names that view. The constructor stores nine of the resolved children
 * plus the root. The remaining lookups act only as checks that those views exist.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollProfileBinding implements ViewBinding {
  /**
   * The ScrollView passed to bind; getRoot returns it.
   */
  @NonNull
  public final ScrollView scrollRoot;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Typed as plain View, so any view class at this id passes, unlike the typed fields where a
   * mismatched class throws during bind; dividerBottom works the same way.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final Button editButton;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final Button followButton;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Parameters follow bind's lookup order. nameText, usernameText, bioText, statsLayout,
   * badgeImage, badgeText, titleText and messageText are received but not stored, so they are not
   * reachable through this binding's fields.
   */
  private ScrollProfileBinding(@NonNull ScrollView scrollRoot, @NonNull LinearLayout headerLayout,
      @NonNull TextView nameText, @NonNull View dividerTop, @NonNull View dividerBottom,
      @NonNull Button editButton, @NonNull LinearLayout bodyLayout,
      @NonNull TextView usernameText, @NonNull ImageView coverImage, @NonNull Button shareButton,
      @NonNull TextView bioText, @NonNull ConstraintLayout statsLayout,
      @NonNull Button followButton, @NonNull LinearLayout footerLayout,
      @NonNull ImageView badgeImage, @NonNull TextView badgeText, @NonNull TextView titleText,
      @NonNull TextView messageText) {
    this.scrollRoot = scrollRoot;
    this.headerLayout = headerLayout;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.editButton = editButton;
    this.bodyLayout = bodyLayout;
    this.coverImage = coverImage;
    this.shareButton = shareButton;
    this.followButton = followButton;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return scrollRoot;
  }

  /**
   * Preconditions: rootView must be a ScrollView, and all seventeen ids must resolve beneath it.
   * findChildViewById searches only rootView's descendants, so an id on the root itself would not
   * count.
   */
  @NonNull
  public static ScrollProfileBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the message after the block can name the first view
    // that failed.
    int id;
    // Each null result breaks here to reach the throw. Success leaves the block only through the
    // return, so the throw is never reached when binding works.
    missingId: {
      id = 2131361906;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131361907;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131362200;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = 2131362202;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = 2131362234;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = 2131362392;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = 2131362393;
      TextView usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      id = 2131362541;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131362766;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // bioText and statsLayout sit at adjacent ids, and both must be present even though neither
      // becomes a field.
      id = 2131362941;
      TextView bioText = ViewBindings.findChildViewById(rootView, id);
      if (bioText == null) {
        break missingId;
      }

      id = 2131362942;
      ConstraintLayout statsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsLayout == null) {
        break missingId;
      }

      id = 2131362947;
      Button followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = 2131362976;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131362977;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131362978;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = 2131363041;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363237;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Casts rootView to ScrollView only after every lookup is non-null. A root of another class
      // throws ClassCastException at this point.
      return new ScrollProfileBinding((ScrollView) rootView, headerLayout, nameText, dividerTop,
          dividerBottom, editButton, bodyLayout, usernameText, coverImage, shareButton, bioText,
          statsLayout, followButton, footerLayout, badgeImage, badgeText, titleText, messageText);
    }
    // For example, if everything up to coverImage is found but shareButton is missing, id is left
    // at 2131362766 and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
