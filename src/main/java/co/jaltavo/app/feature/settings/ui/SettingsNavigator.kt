/*
 * Declares a class that cannot be instantiated; its only member is an empty companion object.
 */
package co.jaltavo.app.feature.settings.ui

class SettingsNavigator private constructor() {
    companion object
}
