/*
 * Declares nothing beyond a private constructor, so it is never instantiated.
 */
package co.jaltavo.app.feature.updates;

public final class UpdatesDefaults {
    private UpdatesDefaults() {
    }
}
