/*
 * Has no members, and the private constructor prevents creating instances.
 */
package co.jaltavo.app.feature.navigation;

public final class NavigationUtils {
    private NavigationUtils() {
    }
}
