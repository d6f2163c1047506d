package co.jaltavo.app.spinner;

import androidx.navigation.NavController;

import co.jaltavo.app.feature.spinner.SpinnerFilterDirections;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

/**
 * Dispatches on action: 0 launches initiateSpin in the view model's scope, 1 derives a value from
 * the navArgs params, and 3 and the default use the NavController. SpinnerScreen builds codes 0, 3
 * and 4.
 */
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
                KProperty[] properties = SpinnerFragment.bindingProperties;
                SpinnerViewModel viewModel = spinnerFragment.getViewModel();
                kotlinx.coroutines.g_2.c(androidx.lifecycle.d0_2.a(viewModel), null, null,
                        new SpinnerViewModel$initiateSpin$1(viewModel, null), 3);
                return Unit.INSTANCE;
            }
            case 1:
                return K6.b_2.a(((SpinnerFragmentArgs) ((Lazy) spinnerFragment.navArgsLazy).getValue()).params);
            case 2: {
                KProperty[] properties = SpinnerFragment.bindingProperties;
                return new i3.c_2(spinnerFragment, true);
            }
            case 3: {
                KProperty[] properties = SpinnerFragment.bindingProperties;
                androidx.navigation.fragment.c_2.a(spinnerFragment).s();
                return Unit.INSTANCE;
            }
            default: {
                KProperty[] properties = SpinnerFragment.bindingProperties;
                NavController navController = androidx.navigation.fragment.c_2.a(spinnerFragment);
                // The flag is read before it is cleared, so only the first filter opening after it
                // was set passes true; later openings pass false.
                boolean initialized = spinnerFragment.initialized;
                navController.q(SpinnerFilterDirections.Companion.openFilter(initialized));
                spinnerFragment.initialized = false;
                return Unit.INSTANCE;
            }
        }
    }
}
