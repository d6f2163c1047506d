/*
 * Inflates a ConstraintLayout into an AdPlacementView, attaches it, and requires one banner ad
 * child inside it. The returned binding exposes both the layout root and that child. If the child
 * is absent, inflate throws a NullPointerException naming the missing resource.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.core.ui.addView.BannerAdView;
import co.jaltavo.app.core.ui.view.AdPlacementView;

/**
 * View binding for the content of an {@link AdPlacementView}.
 */
@SuppressWarnings("unused")
public final class BannerAdContainerBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final BannerAdView bannerAd;

  private BannerAdContainerBinding(@NonNull ConstraintLayout root, @NonNull BannerAdView bannerAd) {
    this.root = root;
    this.bannerAd = bannerAd;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Inflates the layout, adds it to the given parent and binds its views.
   */
  @NonNull
  public static BannerAdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull AdPlacementView target) {
    int id;
    // The target is used only for layout params. The view is added before the lookup runs, so it
    // stays attached even when the lookup fails and inflate throws.
    View view = inflater.inflate(2131558743, target, false);
    target.addView(view);
    missingId: {
      id = 2131361877;
      BannerAdView bannerAd = ViewBindings.findChildViewById(view, id);
      if (bannerAd == null) {
        break missingId;
      }
      return new BannerAdContainerBinding((ConstraintLayout) view, bannerAd);
    }
    // Turns the numeric id left by the failed step into its resource name for the message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
