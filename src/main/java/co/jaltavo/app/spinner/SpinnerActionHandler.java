/*
 * Puts five SpinnerFragment actions behind one Function0, chosen by the action code. Code 0 asks
 * the view model to start a spin, 1 wraps the navigation params in a Koin ParametersHolder, 2
 * builds an ActivityChromeObserver, 3 pops the back stack, and any other code opens the filter
 * screen. Codes 1 and 2 return the object they create; the rest return Unit.
 */
package co.jaltavo.app.spinner;

import androidx.navigation.NavController;

import co.jaltavo.app.feature.spinner.SpinnerFilterDirections;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.fragment.NavHostFragment;
import org.koin.core.parameter.ParametersHolderKt;
import ui.fragment.ActivityChromeObserver;

public final class SpinnerActionHandler implements Function0 {
    public final int action;
    public final SpinnerFragment fragment;

    public SpinnerActionHandler(SpinnerFragment spinnerFragment, int i) {
        this.action = i;
        this.fragment = spinnerFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SpinnerFragment spinnerFragment = this.fragment;
        switch (this.action) {
            case 0: {
                SpinnerViewModel viewModel = spinnerFragment.getViewModel();
                viewModel.initiateSpin();
                return Unit.INSTANCE;
            }
            case 1:
                // Reading the Lazy resolves the fragment's nav args on first use, and parametersOf
                // makes the params available to Koin injection.
                return ParametersHolderKt.parametersOf(((SpinnerFragmentArgs) ((Lazy) spinnerFragment.navArgsLazy).getValue()).getParams());
            case 2: {
                return new ActivityChromeObserver(spinnerFragment, true);
            }
            case 3: {
                NavHostFragment.findNavController(spinnerFragment).popBackStack();
                return Unit.INSTANCE;
            }
            default: {
                NavController navController = NavHostFragment.findNavController(spinnerFragment);
                boolean initialized = spinnerFragment.initialized;
                navController.navigate(SpinnerFilterDirections.Companion.openFilter(initialized));
                // The flag is read before it is cleared, so only the first filter opening after it
                // is set passes true. For example, with initialized true, this call gives
                // openFilter(true) and the next gives openFilter(false) unless the flag is set
                // again.
                spinnerFragment.initialized = false;
                return Unit.INSTANCE;
            }
        }
    }
}
