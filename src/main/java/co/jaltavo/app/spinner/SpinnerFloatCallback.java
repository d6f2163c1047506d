/*
 * Adapts a one-argument callback to a two-argument one: the argument is cast to Float and
 * forwarded with Boolean.TRUE, and both kinds do exactly the same.
 */
package co.jaltavo.app.spinner;

public final class SpinnerFloatCallback implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final int kind;
    public final kotlin.jvm.functions.Function2<Float, Boolean, kotlin.Unit> callback;

    public SpinnerFloatCallback(kotlin.jvm.functions.Function2<Float, Boolean, kotlin.Unit> callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final kotlin.Unit invoke(Object valueArg) {
        int kind = this.kind;
        // A non-Float argument throws ClassCastException, and a null one throws
        // NullPointerException at floatValue, before the callback runs.
        Float value = (Float) valueArg;
        value.floatValue();
        switch (kind) {
            case 0:
                this.callback.invoke(value, Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            default:
                this.callback.invoke(value, Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
