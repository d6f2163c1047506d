/*
 * Runs one of two spinner callbacks, where the action code decides what target and value hold. For
 * 0, they are cast to kotlinx.coroutines.H_2 and an animation type and handed, inside a new
 * SpinnerKt$Spinner$2$3$1$1 block, to kotlinx.coroutines.g_2.c. For any other code, target is
 * called as a Function1 with value as a Title.
 */
package co.jaltavo.app.spinner;

import co.jaltavo.app.core.model.titles.Title;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SpinnerCallback implements Function0 {
    public final int action;
    public final Object target;
    public final Object value;

    public SpinnerCallback(int i, Object obj, Object obj2) {
        this.action = i;
        this.target = obj;
        this.value = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object value = this.value;
        Object target = this.target;
        switch (this.action) {
            case 0: {
                List list = SpinnerKt.segments;
                kotlinx.coroutines.g_2.c((kotlinx.coroutines.H_2) target, null, null,
                        new SpinnerKt$Spinner$2$3$1$1((androidx.compose.animation.core.a_2) value, null), 3);
                return Unit.INSTANCE;
            }
            // Every non-zero code takes this branch; the casts throw ClassCastException if target
            // is not a Function1 or if value is neither a Title nor null.
            default: {
                ((Function1) target).invoke((Title) value);
                return Unit.INSTANCE;
            }
        }
    }
}
