/*
 * Merges an ad overlay layout directly into a FullScreenAdView and binds eight of its children. No
 * separate root is created: the target itself becomes the root, so getRoot returns the
 * FullScreenAdView. Lookups run in a fixed order against the target. The first one that finds
 * nothing aborts inflate with a NullPointerException naming that id. Views already merged into the
 * target stay there after the exception.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.core.ui.addView.AdImageView;
import co.jaltavo.app.core.ui.addView.AdPlayerView;
import co.jaltavo.app.core.ui.addView.AdProgressCounterView;
import co.jaltavo.app.core.ui.addView.FullScreenAdView;

import com.google.android.material.button.MaterialButton;

/**
 * View binding for a layout merged into a {@link FullScreenAdView}.
 */
@SuppressWarnings("unused")
public final class FullScreenAdOverlayBinding implements ViewBinding {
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
  public final AdProgressCounterView progressCounter;

  @NonNull
  public final AdPlayerView playerView;

  @NonNull
  public final MaterialButton ctaButton;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final ImageButton muteButton;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Arguments follow the lookup order in inflate. Several share a type, such as the two
   * ImageButtons, so swapping them would compile but bind the wrong views.
   */
  private FullScreenAdOverlayBinding(@NonNull View root, @NonNull AdImageView adImage,
      @NonNull TextView timerText, @NonNull AdProgressCounterView progressCounter,
      @NonNull AdPlayerView playerView, @NonNull MaterialButton ctaButton,
      @NonNull FrameLayout overlayFrame, @NonNull ImageButton muteButton,
      @NonNull ImageButton closeButton) {
    this.root = root;
    this.adImage = adImage;
    this.timerText = timerText;
    this.progressCounter = progressCounter;
    this.playerView = playerView;
    this.ctaButton = ctaButton;
    this.overlayFrame = overlayFrame;
    this.muteButton = muteButton;
    this.closeButton = closeButton;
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
  public static FullScreenAdOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull FullScreenAdView target) {
    View root;
    int id;
    // With a non-null parent and no attach flag, the inflater attaches the layout's content to the
    // target. The return value is not kept because the target is used as the root directly.
    inflater.inflate(2131558645, target);
    // Every lookup below searches the target, so the merged children must end up under it.
    root = target;
    // Each step stores its id before searching, so that after a break id names exactly the view
    // that was not found. For example, if the progress counter lookup fails, id still holds the
    // value set just before it, and the image and timer already found are dropped.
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
      id = 2131362057;
      AdProgressCounterView progressCounter = ViewBindings.findChildViewById(root, id);
      if (progressCounter == null) {
        break missingId;
      }
      id = 2131362778;
      AdPlayerView playerView = ViewBindings.findChildViewById(root, id);
      if (playerView == null) {
        break missingId;
      }
      id = 2131362961;
      MaterialButton ctaButton = ViewBindings.findChildViewById(root, id);
      if (ctaButton == null) {
        break missingId;
      }
      id = 2131362990;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(root, id);
      if (overlayFrame == null) {
        break missingId;
      }
      id = 2131362991;
      ImageButton muteButton = ViewBindings.findChildViewById(root, id);
      if (muteButton == null) {
        break missingId;
      }
      id = 2131362992;
      ImageButton closeButton = ViewBindings.findChildViewById(root, id);
      if (closeButton == null) {
        break missingId;
      }
      // No cast is needed because the root field is declared as a plain View.
      return new FullScreenAdOverlayBinding(root, adImage, timerText, progressCounter, playerView, ctaButton, overlayFrame, muteButton, closeButton);
    }
    // Resolves the id of the failed step to its resource name for the exception message.
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
