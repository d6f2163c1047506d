/*
 * No members; the private constructor keeps it from ever being instantiated.
 */
package co.jaltavo.app.feature.spinner;

public final class SpinnerEvents {
    private SpinnerEvents() {}
}
