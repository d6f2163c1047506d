/*
 * Inflates a LinearLayout section into an EmptyStateView and binds a banner ad and two included
 * button cards. inflate attaches the layout first, then looks up the banner, the primary include
 * and the secondary include in that order. Each include is handed to its card binding's bind,
 * which does its own child lookups. The first missing view ends the sequence with a
 * NullPointerException carrying that view's resource name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.core.ui.addView.BannerAdView;
import co.jaltavo.app.core.ui.emptystateview.EmptyStateView;

/**
 * View binding for the content of an {@link EmptyStateView}, with a banner ad and two
 * included cards.
 */
@SuppressWarnings("unused")
public final class BannerAdSectionBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final PrimaryButtonsCardBinding primaryInclude;

  @NonNull
  public final SecondaryButtonsCardBinding secondaryInclude;

  @NonNull
  public final BannerAdView bannerAd;

  /**
   * The parameter order differs from the field declaration order, so callers must pass the banner
   * before the two card bindings.
   */
  private BannerAdSectionBinding(@NonNull LinearLayout root, @NonNull BannerAdView bannerAd,
      @NonNull PrimaryButtonsCardBinding primaryInclude,
      @NonNull SecondaryButtonsCardBinding secondaryInclude) {
    this.root = root;
    this.bannerAd = bannerAd;
    this.primaryInclude = primaryInclude;
    this.secondaryInclude = secondaryInclude;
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
  public static BannerAdSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull EmptyStateView target) {
    int id;
    View view = inflater.inflate(2131558621, target, false);
    target.addView(view);
    missingId: {
      id = 2131361877;
      BannerAdView bannerAd = ViewBindings.findChildViewById(view, id);
      if (bannerAd == null) {
        break missingId;
      }
      id = 2131362245;
      // The include's root is fetched as a plain View and bound by PrimaryButtonsCardBinding.bind.
      // A child missing inside the card therefore throws from that bind, not from here.
      View primaryInclude = ViewBindings.findChildViewById(view, id);
      if (primaryInclude == null) {
        break missingId;
      }
      PrimaryButtonsCardBinding binding_primaryInclude = PrimaryButtonsCardBinding.bind(primaryInclude);
      id = 2131362248;
      // This lookup runs only after the primary card has bound successfully. A failure here still
      // leaves the section added to the target.
      View secondaryInclude = ViewBindings.findChildViewById(view, id);
      if (secondaryInclude == null) {
        break missingId;
      }
      SecondaryButtonsCardBinding binding_secondaryInclude = SecondaryButtonsCardBinding.bind(secondaryInclude);
      // Reached only when all three lookups succeed. The cast requires the layout root to be a
      // LinearLayout.
      return new BannerAdSectionBinding((LinearLayout) view, bannerAd, binding_primaryInclude, binding_secondaryInclude);
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
