/*
 * Records every argument of a SpinnerKt.Spinner call so the call can be replayed later as a
 * Function2. Invoke casts its first argument to the composer type and forwards it after the
 * thirteen stored values, ignoring its second argument. The flags always come from y0_2.a(1),
 * whatever values reached the constructor.
 */
package co.jaltavo.app.spinner;

import androidx.compose.runtime.y0_2;

import co.jaltavo.app.core.model.titles.spinner.SpinnerEntryPoint;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SpinnerContentWrapper implements Function2 {
    public final androidx.navigation.x_2 navController;
    public final List titles;
    /**
     * selectedIndex is forwarded to Spinner without any bounds check against titles.
     */
    public final int selectedIndex;
    public final List filters;
    public final Function0 onSpin;
    public final Function1 onSelect;
    public final Function0 onStart;
    public final Function0 onStop;
    public final Function2 content;
    public final androidx.lifecycle.D_2 lifecycleOwner;
    public final SpinnerEntryPoint entryPoint;
    public final boolean autoStart;
    public final boolean paused;

    /**
     * Lists, callbacks and the lifecycle owner are kept by reference, so later changes to those
     * same lists show up in the next replay. selectedIndex, autoStart and paused are fixed at
     * construction.
     */
    public SpinnerContentWrapper(androidx.navigation.x_2 nav, List list, int i, List list2, Function0 onSpin,
            Function1 onSelect, Function0 onStart, Function0 onStop, Function2 content,
            androidx.lifecycle.D_2 lifecycleOwner, SpinnerEntryPoint entryPoint, boolean autoStart, boolean paused,
            int changed) {
        this.navController = nav;
        this.titles = list;
        this.selectedIndex = i;
        this.filters = list2;
        this.onSpin = onSpin;
        this.onSelect = onSelect;
        this.onStart = onStart;
        this.onStop = onStop;
        this.content = content;
        this.lifecycleOwner = lifecycleOwner;
        this.entryPoint = entryPoint;
        this.autoStart = autoStart;
        this.paused = paused;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not an androidx.compose.runtime.i_2 makes this cast throw
        // ClassCastException.
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        int flags = y0_2.a(1);
        boolean autoStart = this.autoStart;
        boolean paused = this.paused;
        SpinnerKt.Spinner(this.navController, this.titles, this.selectedIndex, this.filters, this.onSpin, this.onSelect,
                this.onStart, this.onStop, this.content, this.lifecycleOwner, this.entryPoint, autoStart, paused,
                composer, flags);
        return Unit.INSTANCE;
    }
}
