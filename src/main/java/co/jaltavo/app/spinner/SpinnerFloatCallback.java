package co.jaltavo.app.spinner;

/**
 * Adapts a one-argument float callback to two arguments, and the second argument is always TRUE.
 */
public final class SpinnerFloatCallback implements k6.l_2 {
    public final int kind;
    public final k6.p_2 callback;

    public SpinnerFloatCallback(k6.p_2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object e(Object valueArg) {
        int kind = this.kind;
        Float value = (Float) valueArg;
        // A null value throws NullPointerException here, before the callback runs.
        value.floatValue();
        switch (kind) {
            case 0:
                this.callback.n(value, Boolean.TRUE);
                return kotlin.z_2.a;
            default:
                this.callback.n(value, Boolean.TRUE);
                return kotlin.z_2.a;
        }
    }
}
