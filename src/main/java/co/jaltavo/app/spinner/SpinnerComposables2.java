/*
 * Holds one shared indicator, built once in the static initializer by wrapping
 * SpinnerIndicatorContent.INSTANCE with a fixed integer key and false.
 */
package co.jaltavo.app.spinner;

public final class SpinnerComposables2 {
    public static final SpinnerComposables2 INSTANCE = new SpinnerComposables2();
    public static final androidx.compose.runtime.internal.a_2 indicator;

    static {
        SpinnerIndicatorContent content = SpinnerIndicatorContent.INSTANCE;
        indicator = new androidx.compose.runtime.internal.a_2(-1503540256, false, content);
    }
}
