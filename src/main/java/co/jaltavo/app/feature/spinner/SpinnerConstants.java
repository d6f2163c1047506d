/*
 * Holds no members, and its private constructor blocks any instance.
 */
package co.jaltavo.app.feature.spinner;

public final class SpinnerConstants {
    private SpinnerConstants() {}
}
