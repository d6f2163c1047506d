/*
 * A class that cannot be instantiated, whose only member is an empty companion object.
 */
package co.jaltavo.app.feature.main.ui.main

internal class MainScreenConstants private constructor() {
    companion object
}
