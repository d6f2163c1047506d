/*
 * Creates the splash activity's binding in one step. inflate builds activity_splash with no parent
 * and checks that its FrameLayout root holds the navigation host container. There is no bind
 * method, so inflating is the only way to get an instance.
 */
package co.jaltavo.app.feature.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.feature.splash.R;

/**
 * Binding for activity_splash: the splash navigation host.
 */
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FragmentContainerView navHostSplashFragment;

    private ActivitySplashBinding(
        @NonNull final FrameLayout rootView,
        @NonNull final FragmentContainerView navHostSplashFragment
    ) {
        this.root = rootView;
        this.navHostSplashFragment = navHostSplashFragment;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the inflated root comes back unattached and without layout params taken
        // from a parent; the caller must attach it.
        final View rootView = inflater.inflate(R.layout.activity_splash, null, false);
        final int id = R.id.navHostSplashFragment;
        final FragmentContainerView navHostSplashFragment = ViewBindings.findChildViewById(rootView, id);
        // On success the root is cast to FrameLayout, which throws ClassCastException if the
        // layout's root is of another type.
        if (navHostSplashFragment != null) {
            return new ActivitySplashBinding((FrameLayout) rootView, navHostSplashFragment);
        }
        // Reached only when the container is absent; the message carries its resource name.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
