/*
 * Inflates the title preview layout straight into a TitlePreviewView and binds thirteen of its
 * descendants. These include queue and rating buttons, an image button, three Flow helpers,
 * several images, a promotion tooltip, a rating view, a streaming providers view and a title text.
 * The parent becomes the binding's root. The static inflate checks the IDs in ascending order, and
 * the first one absent stops the checks and is reported in a NullPointerException. The views
 * already inflated stay attached to the parent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.core.ui.buttons.QueueMediaButton;
import co.jaltavo.app.core.ui.buttons.QueueRatingButton;
import co.jaltavo.app.core.ui.streamingproviders.PromotionTooltipView;
import co.jaltavo.app.core.ui.streamingproviders.StreamingProvidersView;
import co.jaltavo.app.core.ui.view.RatingView;

import com.google.android.material.imageview.ShapeableImageView;

import co.jaltavo.app.feature.main.ui.titlepreview.view.TitlePreviewView;

public final class TitlePreviewActionsBinding implements ViewBinding {
  /**
   * This is the TitlePreviewView passed to inflate, which also holds every bound child.
   */
  @NonNull
  public final View root;

  @NonNull
  public final QueueMediaButton mediaButton;

  @NonNull
  public final QueueRatingButton ratingButton;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final Flow flow;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ShapeableImageView poster;

  @NonNull
  public final PromotionTooltipView promotionTooltip;

  @NonNull
  public final RatingView rating;

  @NonNull
  public final StreamingProvidersView streamingProviders;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor is private, so inflate is its only caller, and inflate passes it only views
   * that passed their null checks, in lookup order.
   */
  private TitlePreviewActionsBinding(@NonNull View root, @NonNull QueueMediaButton mediaButton,
      @NonNull QueueRatingButton ratingButton, @NonNull ImageButton imageButton,
      @NonNull Flow flow, @NonNull Flow flow1, @NonNull Flow flow2, @NonNull ImageView posterImage,
      @NonNull ImageView logoImage, @NonNull ShapeableImageView poster,
      @NonNull PromotionTooltipView promotionTooltip, @NonNull RatingView rating,
      @NonNull StreamingProvidersView streamingProviders, @NonNull TextView titleText) {
    this.root = root;
    this.mediaButton = mediaButton;
    this.ratingButton = ratingButton;
    this.imageButton = imageButton;
    this.flow = flow1;
    this.posterImage = posterImage;
    this.logoImage = logoImage;
    this.poster = poster;
    this.promotionTooltip = promotionTooltip;
    this.rating = rating;
    this.streamingProviders = streamingProviders;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static TitlePreviewActionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull TitlePreviewView parent) {
    // The two-argument inflate adds the layout's views to parent at once. The lookups below
    // therefore search parent rather than a returned view.
    inflater.inflate(2131558723, parent);
    int id;
    // Each step sets id and then looks up the view. A null result breaks out with id still holding
    // the failing ID.
    missingId: {
      id = 2131362028;
      QueueMediaButton mediaButton = ViewBindings.findChildViewById(parent, id);
      if (mediaButton == null) {
        break missingId;
      }

      id = 2131362029;
      QueueRatingButton ratingButton = ViewBindings.findChildViewById(parent, id);
      if (ratingButton == null) {
        break missingId;
      }

      id = 2131362030;
      ImageButton imageButton = ViewBindings.findChildViewById(parent, id);
      if (imageButton == null) {
        break missingId;
      }

      // Three Flow helpers with consecutive IDs are each required. If any one is missing, inflate
      // fails even though the earlier lookups succeeded.
      id = 2131362355;
      Flow flow = ViewBindings.findChildViewById(parent, id);
      if (flow == null) {
        break missingId;
      }

      id = 2131362356;
      Flow flow1 = ViewBindings.findChildViewById(parent, id);
      if (flow1 == null) {
        break missingId;
      }

      id = 2131362357;
      Flow flow2 = ViewBindings.findChildViewById(parent, id);
      if (flow2 == null) {
        break missingId;
      }

      // Two plain ImageViews are looked up here, followed by a ShapeableImageView. Each is matched
      // by its own ID, not by its type.
      id = 2131362433;
      ImageView posterImage = ViewBindings.findChildViewById(parent, id);
      if (posterImage == null) {
        break missingId;
      }

      id = 2131362434;
      ImageView logoImage = ViewBindings.findChildViewById(parent, id);
      if (logoImage == null) {
        break missingId;
      }

      id = 2131362444;
      ShapeableImageView poster = ViewBindings.findChildViewById(parent, id);
      if (poster == null) {
        break missingId;
      }

      id = 2131362819;
      // The custom views are found by ID, and their types come from the declared variables. A view
      // with this ID but a different class would throw ClassCastException instead of the
      // missing-view error.
      PromotionTooltipView promotionTooltip = ViewBindings.findChildViewById(parent, id);
      if (promotionTooltip == null) {
        break missingId;
      }

      id = 2131362835;
      RatingView rating = ViewBindings.findChildViewById(parent, id);
      if (rating == null) {
        break missingId;
      }

      id = 2131363036;
      StreamingProvidersView streamingProviders = ViewBindings.findChildViewById(parent, id);
      if (streamingProviders == null) {
        break missingId;
      }

      id = 2131363200;
      TextView titleText = ViewBindings.findChildViewById(parent, id);
      if (titleText == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Swapping arguments of the same
      // type, such as the three Flows or the two ImageViews, would still compile but bind the
      // wrong views.
      return new TitlePreviewActionsBinding(parent, mediaButton, ratingButton, imageButton, flow,
          flow1, flow2, posterImage, logoImage, poster, promotionTooltip, rating,
          streamingProviders, titleText);
    }
    // parent's Resources resolve the ID, and getResourceName throws Resources.NotFoundException if
    // the ID is unknown.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
