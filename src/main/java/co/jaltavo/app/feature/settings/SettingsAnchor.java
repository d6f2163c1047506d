/*
 * Declares no fields or methods, and its private constructor means no instance can be made.
 */
package co.jaltavo.app.feature.settings;

public final class SettingsAnchor {

    private SettingsAnchor() {}
}
