/*
 * Inflates the feed_post layout and collects its seven required custom children into one binding,
 * so callers reach each view through a field instead of repeated lookups. inflate either returns a
 * complete binding or throws, so no partly filled instance is ever produced. The inflated root
 * stays detached from parent, which only provides layout parameters.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.core.ui.buttons.QueueMediaButton;
import co.jaltavo.app.core.ui.buttons.QueueRatingButton;
import co.jaltavo.app.core.ui.postitem.PostItemView;
import co.jaltavo.app.core.ui.titles.FeedTitleView;
import co.jaltavo.app.core.ui.video.TitlePreviewVideoView;
import co.jaltavo.app.feature.updates.R;
import co.jaltavo.app.feature.updates.ui.views.AccessoryView;
import co.jaltavo.app.feature.updates.ui.views.VideoBackgroundView;

public final class FeedPostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AccessoryView accessory;

  @NonNull
  public final PostItemView item;

  @NonNull
  public final QueueMediaButton mediaButton;

  @NonNull
  public final QueueRatingButton ratingButton;

  @NonNull
  public final FeedTitleView title;

  @NonNull
  public final VideoBackgroundView videoBackground;

  @NonNull
  public final TitlePreviewVideoView videoPreview;

  private FeedPostBinding(@NonNull ConstraintLayout rootView, @NonNull AccessoryView accessory,
      @NonNull QueueMediaButton mediaButton, @NonNull QueueRatingButton ratingButton,
      @NonNull PostItemView item, @NonNull FeedTitleView title,
      @NonNull VideoBackgroundView videoBackground, @NonNull TitlePreviewVideoView videoPreview) {
    this.rootView = rootView;
    this.accessory = accessory;
    this.mediaButton = mediaButton;
    this.ratingButton = ratingButton;
    this.item = item;
    this.title = title;
    this.videoBackground = videoBackground;
    this.videoPreview = videoPreview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false, the returned view is the layout's own root, not parent.
    View rootView = inflater.inflate(R.layout.feed_post, parent, false);
    // id is declared outside the labeled block so the code after the block can still read the id
    // that failed.
    int id;
    missingId: {
      // Checks run in this fixed order, and the first null breaks out at once. If both accessory
      // and item were absent, the message would name accessory.
      id = R.id.accessory;
      AccessoryView accessory = ViewBindings.findChildViewById(rootView, id);
      if (accessory == null) {
        break missingId;
      }

      id = R.id.media_button;
      QueueMediaButton mediaButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaButton == null) {
        break missingId;
      }

      id = R.id.rating_button;
      QueueRatingButton ratingButton = ViewBindings.findChildViewById(rootView, id);
      if (ratingButton == null) {
        break missingId;
      }

      id = R.id.item;
      PostItemView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      // The id is title_view while the field is title, so renaming either one means keeping the
      // other in step.
      id = R.id.title_view;
      FeedTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_background;
      VideoBackgroundView videoBackground = ViewBindings.findChildViewById(rootView, id);
      if (videoBackground == null) {
        break missingId;
      }

      id = R.id.video_preview;
      TitlePreviewVideoView videoPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoPreview == null) {
        break missingId;
      }

      // The cast succeeds only if the layout root is a ConstraintLayout. Otherwise
      // ClassCastException is thrown after all the lookups have passed.
      return new FeedPostBinding((ConstraintLayout) rootView, accessory, mediaButton, ratingButton,
          item, title, videoBackground, videoPreview);
    }
    // getResourceName turns the int id into a readable package:id/entry name, so the exception
    // points at the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
