/*
 * Adapts a one-argument callback into a zero-argument action that calls it with Boolean.TRUE and
 * returns Unit.
 */
package co.jaltavo.app.swipewithfriends.game;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class TrueCallbackAction implements Function0 {
    public final int variant;
    public final Function1 callback;

    public TrueCallbackAction(int variant, Function1 callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // All four branches behave the same, so variant 0, 1, 2 or any other value gives identical
        // results: callback receives TRUE each time.
        switch (this.variant) {
            case 0:
                Boolean bool = Boolean.TRUE;
                this.callback.invoke(bool);
                return Unit.INSTANCE;
            case 1:
                Boolean bool2 = Boolean.TRUE;
                this.callback.invoke(bool2);
                return Unit.INSTANCE;
            case 2:
                Boolean bool3 = Boolean.TRUE;
                this.callback.invoke(bool3);
                return Unit.INSTANCE;
            default:
                Boolean bool4 = Boolean.TRUE;
                this.callback.invoke(bool4);
                return Unit.INSTANCE;
        }
    }
}
