/*
 * Inflates the banner_ad layout into a given ConstraintLayout parent and exposes its root and the
 * BannerAdView inside it; the single lookup throws a NullPointerException naming banner_ad when
 * that view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.jaltavo.app.R;
import co.jaltavo.app.core.ui.addView.BannerAdView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BannerAdBinding implements ViewBinding {
    public final ConstraintLayout root;

    @NonNull
    public final BannerAdView bannerAd;

    private BannerAdBinding(@NonNull ConstraintLayout rootView, @NonNull BannerAdView bannerAdView) {
        this.root = rootView;
        this.bannerAd = bannerAdView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static BannerAdBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ConstraintLayout parent) {
        // Inflating with the parent but attachToRoot false lets the parent supply layout params,
        // and the explicit addView on the next line then attaches the view, so it is already in
        // the parent even if the lookup below throws.
        View root = layoutInflater.inflate(R.layout.banner_ad, parent, false);
        parent.addView(root);
        int id;
        BannerAdView bannerAdView;
        id = R.id.banner_ad;
        if ((bannerAdView = (BannerAdView) ViewBindings.findChildViewById(root, id)) == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            return new BannerAdBinding((ConstraintLayout) root, bannerAdView);
        }
    }
}
