/*
 * Carries no members; nothing outside can create an instance.
 */
package co.jaltavo.app.feature.updates;

public final class UpdatesUtils {
    private UpdatesUtils() {
    }
}
