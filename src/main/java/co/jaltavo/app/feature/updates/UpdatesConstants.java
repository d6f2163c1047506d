/*
 * Empty holder whose private constructor blocks any instance.
 */
package co.jaltavo.app.feature.updates;

public final class UpdatesConstants {
    private UpdatesConstants() {
    }
}
