/*
 * Inflates the video_background layout into a VideoBackgroundView, adds it there, and binds its
 * divider and media3 PlayerView. The root is a FrameLayout, and a missing child makes inflate
 * throw instead of returning a binding.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.feature.updates.R;
import co.jaltavo.app.feature.updates.ui.views.VideoBackgroundView;

public final class VideoBackgroundBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final PlayerView playerView;

  private VideoBackgroundBinding(@NonNull FrameLayout rootView, @NonNull View bottomDivider,
      @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull VideoBackgroundView parent) {
    // attachToRoot is false yet the next line adds the view. The root therefore gets parent's
    // layout parameters, and the method still holds the inflated FrameLayout rather than parent.
    View rootView = inflater.inflate(R.layout.video_background, parent, false);
    parent.addView(rootView);
    int id;
    missingId: {
      // bottom_divider is checked before player_view, so if both are absent the exception names
      // bottom_divider.
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      return new VideoBackgroundBinding((FrameLayout) rootView, bottomDivider, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
