/*
 * Pops the spinner fragment's navigation back stack on click. It looks up the NavController from
 * the fragment each time, so the fragment must still sit inside a NavHostFragment then.
 */
package co.jaltavo.app.spinner;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

public final class SpinnerBackListener implements View.OnClickListener {
    public final SpinnerFragment fragment;

    public SpinnerBackListener(SpinnerFragment spinnerFragment) {
        this.fragment = spinnerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NavHostFragment.findNavController(this.fragment).popBackStack();
    }
}
