package co.jaltavo.app.spinner;

/**
 * Shared action that does nothing and returns kotlin.z_2.a.
 */
final class SpinnerEmptyAction implements k6.a_2<kotlin.z_2> {
    public static final SpinnerEmptyAction INSTANCE = new SpinnerEmptyAction();

    public SpinnerEmptyAction() {
    }

    @Override
    public final Object c() {
        return kotlin.z_2.a;
    }
}
