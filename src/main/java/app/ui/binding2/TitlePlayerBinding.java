package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import co.jaltavo.app.core.ui.video.TitleDetailsVideoView;
import co.jaltavo.app.core.ui.video.TitlePlayerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Root is the TitleDetailsVideoView, which holds the artwork image and the player after inflation.
 */
public final class TitlePlayerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView artwork;

  @NonNull
  public final TitlePlayerView player;

  private TitlePlayerBinding(@NonNull View rootView, @NonNull ImageView artwork,
      @NonNull TitlePlayerView player) {
    this.rootView = rootView;
    this.artwork = artwork;
    this.player = player;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A second call inflates another artwork and player into the same parent, and the lookups return
   * the first match of each.
   */
  @NonNull
  public static TitlePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull TitleDetailsVideoView parent) {
    // The layout is inflated straight into the parent, which then serves as the root.
    inflater.inflate(2131558720, parent);
    int id;
    missingId: {
      // artwork is checked before player, so if both are absent only artwork is reported.
      id = 2131362775;
      ImageView artwork = ViewBindings.findChildViewById(parent, id);
      if (artwork == null) {
        break missingId;
      }

      id = 2131362778;
      TitlePlayerView player = ViewBindings.findChildViewById(parent, id);
      if (player == null) {
        break missingId;
      }

      // parent is passed as rootView, so getRoot returns the TitleDetailsVideoView.
      return new TitlePlayerBinding(parent, artwork, player);
    }
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
