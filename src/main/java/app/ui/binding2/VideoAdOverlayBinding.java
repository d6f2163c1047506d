/*
 * Merges a video ad overlay layout directly into a BannerAdView and binds ten of its children. The
 * BannerAdView itself serves as root. Lookups run in a fixed order against the target, and each
 * sets id before searching. The first one that returns null ends inflate with a
 * NullPointerException naming that resource, while the merged views remain in the target.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.core.ui.addView.AdImageView;
import co.jaltavo.app.core.ui.addView.AdPlayerView;
import co.jaltavo.app.core.ui.addView.BannerAdView;

import com.google.android.material.button.MaterialButton;

/**
 * View binding for a layout merged into a {@link BannerAdView}.
 */
@SuppressWarnings("unused")
public final class VideoAdOverlayBinding implements ViewBinding {
  /**
   * The root view, which is the parent the layout was merged into.
   */
  @NonNull
  public final View root;

  @NonNull
  public final AdImageView adImage;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton ctaButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton muteButton;

  @NonNull
  public final AdPlayerView playerView;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final ImageButton rewindButton;

  @NonNull
  public final ImageButton forwardButton;

  /**
   * The parameter order matches the lookup order in inflate. Four of the arguments are
   * ImageButtons, so any reordering would compile but bind the wrong buttons.
   */
  private VideoAdOverlayBinding(@NonNull View root, @NonNull AdImageView adImage,
      @NonNull TextView timerText, @NonNull ProgressBar progressBar,
      @NonNull MaterialButton ctaButton, @NonNull ImageButton closeButton,
      @NonNull ImageButton muteButton, @NonNull AdPlayerView playerView,
      @NonNull FrameLayout overlayFrame, @NonNull ImageButton rewindButton,
      @NonNull ImageButton forwardButton) {
    this.root = root;
    this.adImage = adImage;
    this.timerText = timerText;
    this.progressBar = progressBar;
    this.ctaButton = ctaButton;
    this.closeButton = closeButton;
    this.muteButton = muteButton;
    this.playerView = playerView;
    this.overlayFrame = overlayFrame;
    this.rewindButton = rewindButton;
    this.forwardButton = forwardButton;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Inflates the layout into the given parent and binds its views.
   */
  @NonNull
  public static VideoAdOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull BannerAdView target) {
    View root;
    int id;
    // A non-null parent with the default attach behaviour places the layout's content inside the
    // target. The returned view is ignored in favour of the target.
    inflater.inflate(2131558644, target);
    // Using the target as root means getRoot returns the BannerAdView, and no cast is needed when
    // constructing the binding.
    root = target;
    // The labelled block lets each failed lookup jump to the error path with id still set to the
    // view it was looking for.
    missingId: {
      id = 2131361879;
      AdImageView adImage = ViewBindings.findChildViewById(root, id);
      if (adImage == null) {
        break missingId;
      }
      id = 2131361880;
      TextView timerText = ViewBindings.findChildViewById(root, id);
      if (timerText == null) {
        break missingId;
      }
      id = 2131361881;
      ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }
      id = 2131362387;
      MaterialButton ctaButton = ViewBindings.findChildViewById(root, id);
      if (ctaButton == null) {
        break missingId;
      }
      id = 2131362759;
      ImageButton closeButton = ViewBindings.findChildViewById(root, id);
      if (closeButton == null) {
        break missingId;
      }
      id = 2131362776;
      ImageButton muteButton = ViewBindings.findChildViewById(root, id);
      if (muteButton == null) {
        break missingId;
      }
      id = 2131362778;
      // The player view is fetched as the custom AdPlayerView type. A view of another type under
      // this id would fail on the implicit cast.
      AdPlayerView playerView = ViewBindings.findChildViewById(root, id);
      if (playerView == null) {
        break missingId;
      }
      id = 2131362990;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(root, id);
      if (overlayFrame == null) {
        break missingId;
      }
      id = 2131362991;
      ImageButton rewindButton = ViewBindings.findChildViewById(root, id);
      if (rewindButton == null) {
        break missingId;
      }
      id = 2131362992;
      ImageButton forwardButton = ViewBindings.findChildViewById(root, id);
      if (forwardButton == null) {
        break missingId;
      }
      // Reached only after all ten lookups have found their views.
      return new VideoAdOverlayBinding(root, adImage, timerText, progressBar, ctaButton, closeButton, muteButton, playerView, overlayFrame, rewindButton, forwardButton);
    }
    // Resolves the failed id to its resource name for the exception message.
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
