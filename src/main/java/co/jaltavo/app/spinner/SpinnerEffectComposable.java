/*
 * Subscribes the spinner fragment to its view model's spinState during composition. It reuses the
 * Function1 cached in the composer, or stores a new SpinnerLambda with code 0 when
 * composer.l(fragment) is true or the cache holds i_2.a_2.b. It then passes spinState and that
 * function to fragment.observeEvents.
 */
package co.jaltavo.app.spinner;

import androidx.compose.runtime.m0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

final class SpinnerEffectComposable implements Function2<androidx.compose.runtime.i_2, Integer, Unit> {
    public final SpinnerFragment fragment;

    public SpinnerEffectComposable(SpinnerFragment spinnerFragment) {
        this.fragment = spinnerFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(androidx.compose.runtime.i_2 composer, Integer changed) {
        // When the low two bits of changed are 2 and composer.s() is true, only composer.w() runs
        // and observeEvents is not called on this pass.
        if ((changed.intValue() & 3) == 2 && composer.s()) {
            composer.w();
        } else {
            m0_2 local = androidx.compose.runtime.l_2.a;
            KProperty[] properties = SpinnerFragment.bindingProperties;
            SpinnerFragment fragment = this.fragment;
            androidx.lifecycle.I_2 spinState = fragment.getViewModel().spinState;
            composer.K(-49604435);
            boolean invalid = composer.l(fragment);
            Object cached = composer.g();
            if (invalid || cached == androidx.compose.runtime.i_2.a_2.b) {
                cached = new SpinnerLambda(fragment, 0);
                composer.D(cached);
            }
            Function1 onSpinState = (Function1) cached;
            composer.C();
            // This call runs on every pass through this branch, not only on passes where the
            // lambda is rebuilt.
            fragment.observeEvents(spinState, onSpinState);
        }
        return Unit.INSTANCE;
    }
}
