/*
 * Wraps a second card layout that is already inflated, such as the secondary include found by
 * BannerAdSectionBinding, and exposes its root, two buttons, an image and two texts. bind searches
 * a separate set of ids from PrimaryButtonsCardBinding, in the order buttons, image, subtitle,
 * title. The first id with no matching child ends bind with a NullPointerException naming it.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a second card with two buttons, an image and two texts.
 */
@SuppressWarnings("unused")
public final class SecondaryButtonsCardBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  /**
   * Arguments follow lookup order, not field order. Both text views are TextView, so passing them
   * the wrong way round would compile and silently swap them.
   */
  private SecondaryButtonsCardBinding(@NonNull ConstraintLayout root, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull ImageView image, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.root = root;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.image = image;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Binds the views of an already inflated layout.
   */
  @NonNull
  public static SecondaryButtonsCardBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a break leaves it on the id that was not found.
    int id;
    missingId: {
      id = 2131361995;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }
      id = 2131361997;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }
      id = 2131362447;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = 2131363209;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      // This is the final lookup. Only when it succeeds are all five children handed to the
      // constructor.
      id = 2131363211;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // The cast requires rootView to be the card's ConstraintLayout.
      return new SecondaryButtonsCardBinding((ConstraintLayout) rootView, firstButton, secondButton, image, subtitleText, titleText);
    }
    // Resolves the failed id to its resource name for the exception text.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
