/*
 * Composes the spinner screen from an InitiateSpinState. Titles, the selected index and spin
 * events come from that state; filters, entry point and auto-start come from the view model's
 * settings, along with its paused flag. Six fragment callbacks are read from the composer cache
 * and rebuilt when composer.l(fragment) is true or the cache holds i_2.a_2.b. Each lookup sits
 * between a K call with its own constant and a C call, in a fixed order. Everything then goes to
 * SpinnerNavigation, after which the view model's paused flag is reset.
 */
package co.jaltavo.app.spinner;

import androidx.compose.runtime.m0_2;

import co.jaltavo.app.core.model.titles.spinner.SpinnerEntryPoint;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

final class SpinnerScreen implements Function2<androidx.compose.runtime.i_2, Integer, Unit> {
    public final SpinnerState uiState;
    public final SpinnerFragment fragment;

    public SpinnerScreen(SpinnerState spinnerState, SpinnerFragment spinnerFragment) {
        this.uiState = spinnerState;
        this.fragment = spinnerFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(androidx.compose.runtime.i_2 composer, Integer changed) {
        // When the low two bits of changed are 2 and composer.s() is true, only composer.w() runs,
        // so no callbacks are built and paused is not reset on this pass.
        if ((changed.intValue() & 3) == 2 && composer.s()) {
            composer.w();
        } else {
            m0_2 local = androidx.compose.runtime.l_2.a;
            androidx.navigation.x_2 navController = androidx.navigation.compose.k_2.b(new androidx.navigation.F_2[0], composer);
            // The cast assumes the state is an InitiateSpinState; any other SpinnerState subtype
            // throws ClassCastException here.
            SpinnerState.InitiateSpinState initiateSpinState = (SpinnerState.InitiateSpinState) this.uiState;
            List list = initiateSpinState.titles;
            KProperty[] properties = SpinnerFragment.bindingProperties;
            SpinnerFragment fragment = this.fragment;
            List filters = fragment.getViewModel().settings.filters;
            // paused is read before the reset that follows the SpinnerNavigation call, so this
            // pass still sees the value set on the view model.
            boolean paused = fragment.getViewModel().paused;
            composer.K(-1992406932);
            boolean invalid = composer.l(fragment);
            Object cached = composer.g();
            if (invalid || cached == androidx.compose.runtime.i_2.a_2.b) {
                // Code 3 of SpinnerActionHandler pops the back stack and serves as onBack.
                cached = new SpinnerActionHandler(fragment, 3);
                composer.D(cached);
            }
            Function0 onBack = (Function0) cached;
            composer.C();
            composer.K(-1992404879);
            boolean invalid2 = composer.l(fragment);
            Object cached2 = composer.g();
            if (invalid2 || cached2 == androidx.compose.runtime.i_2.a_2.b) {
                cached2 = new SpinnerLambda(fragment, 3);
                composer.D(cached2);
            }
            Function1 onTitleAction = (Function1) cached2;
            composer.C();
            composer.K(-1992402646);
            boolean invalid3 = composer.l(fragment);
            Object cached3 = composer.g();
            if (invalid3 || cached3 == androidx.compose.runtime.i_2.a_2.b) {
                // Code 4 takes the default branch, which opens the filter screen and clears the
                // fragment's initialized flag.
                cached3 = new SpinnerActionHandler(fragment, 4);
                composer.D(cached3);
            }
            Function0 onOpenFilter = (Function0) cached3;
            composer.C();
            composer.K(-1992400490);
            boolean invalid4 = composer.l(fragment);
            Object cached4 = composer.g();
            if (invalid4 || cached4 == androidx.compose.runtime.i_2.a_2.b) {
                // Code 0 starts a spin through the view model.
                cached4 = new SpinnerActionHandler(fragment, 0);
                composer.D(cached4);
            }
            Function0 onSpin = (Function0) cached4;
            composer.C();
            composer.K(-1992397070);
            boolean invalid5 = composer.l(fragment);
            Object cached5 = composer.g();
            if (invalid5 || cached5 == androidx.compose.runtime.i_2.a_2.b) {
                // Only the Function2 returned by getListener is cached, not the
                // SpinnerQueueActionListener that produced it.
                cached5 = new SpinnerQueueActionListener(fragment).getListener();
                composer.D(cached5);
            }
            Function2 onQueueAction = (Function2) cached5;
            composer.C();
            composer.K(-1992376641);
            boolean invalid6 = composer.l(fragment);
            Object cached6 = composer.g();
            if (invalid6 || cached6 == androidx.compose.runtime.i_2.a_2.b) {
                cached6 = new SpinnerLambda(fragment, 4);
                composer.D(cached6);
            }
            Function1 onSelect = (Function1) cached6;
            composer.C();
            SpinnerEntryPoint spinnerEntryPoint = fragment.getViewModel().settings.entryPoint;
            boolean autoStart = fragment.getViewModel().settings.autoStart;
            // selectedIndex and spinEvents come from the same InitiateSpinState as the titles, so
            // the index and the list passed together belong to the same state.
            co.jaltavo.app.spinner.navigation.SpinnerNavigationKt.SpinnerNavigation(null, navController, list,
                    initiateSpinState.selectedIndex, filters, paused, onBack, onTitleAction, onOpenFilter, onSpin,
                    onQueueAction, onSelect, initiateSpinState.spinEvents, spinnerEntryPoint, autoStart, composer, 0);
            // Resetting here means a pause set on the view model reaches only one composition. For
            // example, with paused true, this pass sends true and the next sends false unless it
            // is set again.
            fragment.getViewModel().paused = false;
        }
        return Unit.INSTANCE;
    }
}
