/*
 * Inflates the main_navigation layout without a parent and binds its ConstraintLayout root and the
 * BottomNavigationView. The fragment container found under nav_host_fragment is checked and passed
 * to the private constructor but not stored, so callers reach only the root and the navigation
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import co.jaltavo.app.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for main_navigation. inflate requires both navigation and nav_host_fragment, and navigation is
 * looked up first.
 */
public final class MainNavigationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final BottomNavigationView navigation;

    private MainNavigationBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final BottomNavigationView navigationView,
        @NonNull final FragmentContainerView mainFragmentView
    ) {
        this.root = rootView;
        this.navigation = navigationView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static MainNavigationBinding inflate(@NonNull final LayoutInflater inflater) {
        // A null parent with attachToRoot false returns a detached view; the caller has to attach
        // getRoot() itself, and the root element's layout_ params are not applied.
        final View rootView = inflater.inflate(R.layout.main_navigation, null, false);
        final BottomNavigationView navigationView;
        // If navigation is found but nav_host_fragment is not, id is nav_host_fragment when the exception is built.
        int id = R.id.navigation;
        navigationView = ViewBindings.findChildViewById(rootView, id);
        if (navigationView != null) {
            final FragmentContainerView mainFragmentView;
            id = R.id.nav_host_fragment;
            mainFragmentView = ViewBindings.findChildViewById(rootView, id);
            if (mainFragmentView != null) {
                // The cast requires the layout's root element to be a ConstraintLayout; any other
                // type throws ClassCastException after both lookups succeeded.
                return new MainNavigationBinding(
                    (ConstraintLayout) rootView,
                    navigationView,
                    mainFragmentView
                );
            }
        }
        // Reached when either lookup returned null; the resource name for the current id becomes
        // part of the NullPointerException message.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
            "Missing required view with ID: "
                .concat(resourceName)
        );
    }
}
