/*
 * Composable content that connects the fragment to two view-model sources. The state source is
 * given to the fragment's observe helper with a SwipeWithFriendsActionHandler of id 3.
 * matchedTitle.g receives the view lifecycle owner and a FunctionObserver that wraps a handler of
 * id 9.
 */
package co.jaltavo.app.swipewithfriends;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.m0_2;
import androidx.lifecycle.D_2;
import androidx.lifecycle.I_2;
import androidx.lifecycle.J_2;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;

final class SwipeWithFriendsLifecycleContent implements k6.p_2<Composer, Integer, Unit> {

    public final SwipeWithFriendsFragment fragment;

    @Override
    public final Object n(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // When the low two bits of the second argument equal 2 and composer.s() is true, only
        // composer.w() runs and neither registration below happens.
        if (!((((Number) p2).intValue() & 3) == 2 && composer.s())) {
            m0_2 runtimeLocal = androidx.compose.runtime.l_2.a;
            SwipeWithFriendsFragment.Companion.getClass();
            SwipeWithFriendsFragment fragment = this.fragment;
            I_2 state = fragment.getViewModel().state;
            // The handler is built inside a keyed block and stored with composer.D. It is rebuilt
            // only when composer.l(fragment) is true or composer.g() returns Composer.Companion.b.
            composer.K(1871684839);
            boolean stateInvalid = composer.l(fragment);
            Object stateValue = composer.g();
            if (stateInvalid || stateValue == Composer.Companion.b) {
                stateValue = new SwipeWithFriendsActionHandler(fragment, 3);
                composer.D(stateValue);
            }
            k6.l_2 onStateChange = (k6.l_2) stateValue;
            composer.C();
            // Runs on every pass through this branch, each time with the handler returned by the
            // block above.
            fragment.observe(state, onStateChange);
            D_2 matchedTitle = fragment.getViewModel().matchedTitle;
            // The view lifecycle owner is used here, not the fragment itself, and is read again on
            // each pass.
            LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
            composer.K(1871689275);
            boolean observerInvalid = composer.l(fragment);
            Object observerValue = composer.g();
            if (observerInvalid || observerValue == Composer.Companion.b) {
                // The handler is wrapped in FunctionObserver because the stored value is later
                // cast to J_2 and given to matchedTitle.g. The wrapper is stored, so later passes
                // reuse the same observer object.
                observerValue = new SwipeWithFriendsFragment.FunctionObserver(new SwipeWithFriendsActionHandler(fragment, 9));
                composer.D(observerValue);
            }
            J_2 observer = (J_2) observerValue;
            composer.C();
            matchedTitle.g(viewLifecycleOwner, observer);
        } else {
            composer.w();
        }
        return Unit.INSTANCE;
    }

    public SwipeWithFriendsLifecycleContent(SwipeWithFriendsFragment fragment) {
        this.fragment = fragment;
    }
}
