package co.jaltavo.app.swipewithfriends.game;

import functions.Lambda0;
import functions.Lambda1;

import kotlin.Unit;

/**
 * All four variants do the same thing: invoke the callback once with Boolean.TRUE.
 */
public final class TrueCallbackAction implements Lambda0 {
    public final int variant;
    public final Lambda1 callback;

    public TrueCallbackAction(int variant, Lambda1 callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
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
