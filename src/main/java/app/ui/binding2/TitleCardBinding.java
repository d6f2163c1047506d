/*
 * Inflates a title card layout straight into a TitleCardView and binds ten required views found
 * under it: an overlay View, a ConstraintLayout, a RatingView, two ImageButtons, an ImageView
 * poster, a ShapeableImageView cover, title and subtitle TextViews, and a ReactionsView. The
 * parent is both the search root and the binding root, so getRoot returns the card view. Lookups
 * run in a fixed order, and the first absent id ends inflate with a NullPointerException naming
 * its resource.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.jaltavo.app.core.ui.titles.TitleCardView;
import co.jaltavo.app.core.ui.view.RatingView;
import co.jaltavo.app.core.ui.view.ReactionsView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleCardBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View overlay;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RatingView rating;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final ImageButton secondButton;

  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ReactionsView reactions;

  private TitleCardBinding(@NonNull View rootView, @NonNull View overlay,
      @NonNull ConstraintLayout layout, @NonNull RatingView rating,
      @NonNull ImageButton playButton, @NonNull ImageView poster,
      @NonNull ImageButton secondButton, @NonNull ShapeableImageView cover,
      @NonNull TextView title, @NonNull TextView subtitle, @NonNull ReactionsView reactions) {
    this.rootView = rootView;
    this.overlay = overlay;
    this.layout = layout;
    this.rating = rating;
    this.playButton = playButton;
    this.poster = poster;
    this.secondButton = secondButton;
    this.cover = cover;
    this.title = title;
    this.subtitle = subtitle;
    this.reactions = reactions;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull TitleCardView parent) {
    // The layout is inflated straight into the parent, which then serves as the root.
    inflater.inflate(2131558719, parent);
    // id is reassigned before each lookup, so the failure path below can report which view was
    // missing.
    int id;
    missingId: {
      id = 2131361949;
      // overlay is looked up as a plain View, so any view class under this id is accepted.
      View overlay = ViewBindings.findChildViewById(parent, id);
      if (overlay == null) {
        break missingId;
      }

      id = 2131362106;
      // layout is a child ConstraintLayout found by id, distinct from the parent that serves as
      // root.
      ConstraintLayout layout = ViewBindings.findChildViewById(parent, id);
      if (layout == null) {
        break missingId;
      }

      id = 2131362834;
      RatingView rating = ViewBindings.findChildViewById(parent, id);
      if (rating == null) {
        break missingId;
      }

      id = 2131362920;
      // playButton and secondButton are both ImageButtons and differ only by id, so each id must
      // point to the intended button.
      ImageButton playButton = ViewBindings.findChildViewById(parent, id);
      if (playButton == null) {
        break missingId;
      }

      id = 2131363240;
      ImageView poster = ViewBindings.findChildViewById(parent, id);
      if (poster == null) {
        break missingId;
      }

      // Each of the adjacent ids is checked separately; a missing secondButton stops the block
      // before cover is searched.
      id = 2131363241;
      ImageButton secondButton = ViewBindings.findChildViewById(parent, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131363243;
      ShapeableImageView cover = ViewBindings.findChildViewById(parent, id);
      if (cover == null) {
        break missingId;
      }

      id = 2131363244;
      TextView title = ViewBindings.findChildViewById(parent, id);
      if (title == null) {
        break missingId;
      }

      id = 2131363246;
      TextView subtitle = ViewBindings.findChildViewById(parent, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131363248;
      ReactionsView reactions = ViewBindings.findChildViewById(parent, id);
      if (reactions == null) {
        break missingId;
      }

      // parent is stored as rootView without a cast, since that field is typed as View.
      return new TitleCardBinding(parent, overlay, layout, rating, playButton, poster,
          secondButton, cover, title, subtitle, reactions);
    }
    // For example, if reactions is the only absent view, the nine earlier lookups succeed, id is
    // 2131363248, and the message names that resource.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
