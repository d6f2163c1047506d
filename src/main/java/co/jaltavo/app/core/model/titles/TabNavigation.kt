/*
 * Main tabs a navigation can target; value returns the constant's name.
 */
package co.jaltavo.app.core.model.titles

enum class TabNavigation {
    FEED,
    SEARCH,
    MY_QUEUE,
    PROFILE;

    val value: String get() = name
}
