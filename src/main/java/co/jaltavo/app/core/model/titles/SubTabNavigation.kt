/*
 * Sub-tabs a navigation can target; value is the constant's name.
 */
package co.jaltavo.app.core.model.titles

enum class SubTabNavigation {
    TOP10;

    val value: String get() = name
}
