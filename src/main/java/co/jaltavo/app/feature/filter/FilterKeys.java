/*
 * Empty holder; its private constructor prevents construction by other code.
 */
package co.jaltavo.app.feature.filter;

public final class FilterKeys {
    private FilterKeys() {
    }
}
