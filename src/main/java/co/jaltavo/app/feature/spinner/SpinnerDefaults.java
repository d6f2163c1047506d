/*
 * An empty holder with no members and no way to instantiate it.
 */
package co.jaltavo.app.feature.spinner;

public final class SpinnerDefaults {
    private SpinnerDefaults() {}
}
