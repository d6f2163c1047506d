/*
 * Composable content for the spinner indicator, shared through one instance. It calls composer.w()
 * when the low two bits of the changed value equal 2 and composer.s() returns true. Otherwise it
 * passes a value from z.b_2.a for a fixed resource id, plus a string looked up through the current
 * Context, to androidx.compose.material3.r_2.a.
 */
package co.jaltavo.app.spinner;

import android.content.Context;

import androidx.compose.runtime.m0_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

final class SpinnerIndicatorContent implements k6.p_2<androidx.compose.runtime.i_2, Integer, kotlin.z_2> {
    public static final SpinnerIndicatorContent INSTANCE = new SpinnerIndicatorContent();

    public SpinnerIndicatorContent() {
    }

    @Override
    public final Object n(Object composerArg, Object changedArg) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerArg;
        // changedArg must be a Number, and only its low two bits are tested, so 6 (binary 110)
        // passes this check just as 2 does.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.s()) {
            composer.w();
        } else {
            m0_2 localMarker = androidx.compose.runtime.l_2.a;
            androidx.compose.material3.r_2.a(z.b_2.a(2131231321, composer),
                    ((Context) composer.x(AndroidCompositionLocals_androidKt.b)).getString(2132017273), null, m4.a_2.a.s, composer,
                    0, 4);
        }
        // Both branches return the same unit value.
        return kotlin.z_2.a;
    }
}
