/*
 * Binds the social slider layout, a HorizontalScrollView that holds six icon images. inflate adds
 * the inflated scroll view to the given SocialSliderView and returns a binding only when all six
 * icons are found. The icons are looked up in order, first through sixth, and the first missing
 * one ends the search with an exception that names its resource.
 */
package V3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import co.jaltavo.app.feature.share.ui.directrecommendation.SocialSliderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SocialSliderBinding implements ViewBinding {
  public final HorizontalScrollView rootView;

  public final ImageView fifthIcon;

  public final ImageView firstIcon;

  public final ImageView fourthIcon;

  public final ImageView secondIcon;

  public final ImageView sixthIcon;

  public final ImageView thirdIcon;

  private SocialSliderBinding(HorizontalScrollView rootView, ImageView firstIcon,
      ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon,
      ImageView fifthIcon, ImageView sixthIcon) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.fifthIcon = fifthIcon;
    this.sixthIcon = sixthIcon;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static SocialSliderBinding inflate(LayoutInflater inflater, SocialSliderView parent) {
    // attachToRoot false returns the HorizontalScrollView root itself, and adding it to parent
    // afterwards places the scroll view inside the SocialSliderView.
    View root = inflater.inflate(2131558710, parent, false);
    parent.addView(root);
    // ID of the view being looked up, reported if that view is missing
    int id;
    // Setting id before every lookup lets a break leave the failing view's ID behind for the error
    // message after the block.
    missingId: {
      id = 2131362117;
      ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(root, id);
      if (firstIcon == null) {
        break missingId;
      }
      id = 2131362455;
      ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(root, id);
      if (secondIcon == null) {
        break missingId;
      }
      id = 2131362580;
      ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(root, id);
      if (thirdIcon == null) {
        break missingId;
      }
      id = 2131362591;
      ImageView fourthIcon = (ImageView) ViewBindings.findChildViewById(root, id);
      if (fourthIcon == null) {
        break missingId;
      }
      id = 2131362975;
      ImageView fifthIcon = (ImageView) ViewBindings.findChildViewById(root, id);
      if (fifthIcon == null) {
        break missingId;
      }
      id = 2131363305;
      ImageView sixthIcon = (ImageView) ViewBindings.findChildViewById(root, id);
      if (sixthIcon == null) {
        break missingId;
      }
      // The root cast matches the rootView field type, so getRoot hands back the scroll view, not
      // parent.
      return new SocialSliderBinding((HorizontalScrollView) root, firstIcon, secondIcon, thirdIcon, fourthIcon, fifthIcon, sixthIcon);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
