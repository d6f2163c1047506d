/*
 * Numbering style of a top-titles list; value mirrors the name.
 */
package co.jaltavo.app.core.model.titles.toptitle

enum class Numeration(val value: String) {
    SEQUENCE("SEQUENCE")
}
