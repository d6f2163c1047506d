/*
 * No members, and the private constructor keeps it from being instantiated.
 */
package co.jaltavo.app.feature.updates;

public final class UpdatesFormatter {
    private UpdatesFormatter() {
    }
}
