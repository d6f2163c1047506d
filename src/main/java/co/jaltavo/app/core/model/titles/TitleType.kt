/*
 * Movie or show; value is the name, for example "MOVIE".
 */
package co.jaltavo.app.core.model.titles

enum class TitleType {
    MOVIE,
    SHOW;

    val value: String get() = name
}
