/*
 * Binds the splash fragment's FrameLayout root to its ad view and its splash image, found in that
 * order. bind returns a holder only when both exist. Otherwise it throws, naming the first view
 * that is missing.
 */
package co.jaltavo.app.feature.splash.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.core.ui.addView.FullScreenAdView;
import co.jaltavo.app.feature.splash.R;

/**
 * Binding for fragment_splash: the splash image and the full-screen splash ad.
 */
public final class FragmentSplashBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FullScreenAdView ad;

    @NonNull
    public final ImageView splashImage;

    private FragmentSplashBinding(
        @NonNull final FrameLayout rootView,
        @NonNull final FullScreenAdView ad,
        @NonNull final ImageView splashImage
    ) {
        this.root = rootView;
        this.ad = ad;
        this.splashImage = splashImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSplashBinding bind(@NonNull final View rootView) {
        // id is reassigned before the second lookup so the shared throw below reports whichever
        // lookup failed. If ad is absent it names ad and splash_image is never searched; if only
        // splash_image is absent it names splash_image.
        int id = R.id.ad;
        final FullScreenAdView ad = ViewBindings.findChildViewById(rootView, id);
        if (ad != null) {
            id = R.id.splash_image;
            final ImageView splashImage = ViewBindings.findChildViewById(rootView, id);
            if (splashImage != null) {
                // Nested checks take the place of a labeled block: any null falls out of both ifs
                // to the throw.
                return new FragmentSplashBinding((FrameLayout) rootView, ad, splashImage);
            }
        }
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
