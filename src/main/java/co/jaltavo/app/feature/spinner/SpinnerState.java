/*
 * Carries no state; the private constructor blocks construction from outside.
 */
package co.jaltavo.app.feature.spinner;

public final class SpinnerState {
    private SpinnerState() {}
}
