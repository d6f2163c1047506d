/*
 * Pops the navigation back stack when its view is clicked, but only while the fragment is added,
 * so a click on a detached fragment does nothing.
 */
package co.jaltavo.app.feature.welcome.ui.signin;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.reflect.KProperty;

public final class SignInAppleBackListener implements View.OnClickListener {
    public final SignInAppleFragment fragment;

    public SignInAppleBackListener(SignInAppleFragment signInAppleFragment) {
        this.fragment = signInAppleFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        NavController navController;
        // NavHostFragment.findNavController throws IllegalStateException when it cannot find a
        // NavController, so the lookup is skipped for a fragment that is not added.
        if (fragment.isAdded()) {
            navController = NavHostFragment.findNavController(fragment);
        } else {
            navController = null;
        }
        if (navController != null) {
            navController.popBackStack();
        }
    }
}
