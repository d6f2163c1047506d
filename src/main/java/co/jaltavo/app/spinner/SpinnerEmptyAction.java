package co.jaltavo.app.spinner;

/**
 * Shared action that does nothing and returns Unit.
 */
final class SpinnerEmptyAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public static final SpinnerEmptyAction INSTANCE = new SpinnerEmptyAction();

    public SpinnerEmptyAction() {
    }

    @Override
    public final kotlin.Unit invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
