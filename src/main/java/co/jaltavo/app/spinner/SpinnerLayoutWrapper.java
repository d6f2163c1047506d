/*
 * Records the arguments of a SpinnerKt.SpinButton call and replays them when invoked, casting the
 * first argument to the composer type and ignoring the second.
 */
package co.jaltavo.app.spinner;

import androidx.compose.runtime.y0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SpinnerLayoutWrapper implements Function2 {
    public final androidx.compose.ui.g_2 modifier;
    public final int count;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;

    public SpinnerLayoutWrapper(androidx.compose.ui.g_2 modifier, int i, boolean z10, Function0 onClick, int i10) {
        this.modifier = modifier;
        this.count = i;
        this.enabled = z10;
        this.onClick = onClick;
        this.changed = i10;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        // The stored changed value is kept and 1 is ORed into it before y0_2.a. For example,
        // changed 6 gives 7 and changed 7 stays 7.
        int flags = y0_2.a(this.changed | 1);
        boolean enabled = this.enabled;
        Function0 onClick = this.onClick;
        SpinnerKt.SpinButton(this.modifier, this.count, enabled, onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
