/*
 * Inflates a layout into a TitlePreviewVideoView and binds an ImageView and a media3 PlayerView
 * found beneath it. The parent itself becomes the root. If either view is missing, inflate throws
 * a NullPointerException naming the resource, and the views already inflated stay attached to the
 * parent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.core.ui.video.TitlePreviewVideoView;

public final class TitlePreviewVideoBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final PlayerView playerView;

  private TitlePreviewVideoBinding(@NonNull View root, @NonNull ImageView image,
      @NonNull PlayerView playerView) {
    this.root = root;
    this.image = image;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static TitlePreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull TitlePreviewVideoView parent) {
    // The views are attached to parent here, which is why the lookups search parent.
    inflater.inflate(2131558736, parent);
    int id;
    // The image is checked before the player. If both are missing, only the image's ID appears in
    // the error.
    missingId: {
      id = 2131362775;
      ImageView image = ViewBindings.findChildViewById(parent, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362778;
      PlayerView playerView = ViewBindings.findChildViewById(parent, id);
      if (playerView == null) {
        break missingId;
      }

      // parent is passed as the root, so getRoot() returns the same view that the caller supplied.
      return new TitlePreviewVideoBinding(parent, image, playerView);
    }
    // The message uses the resource name of whichever ID was last assigned before the break.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
