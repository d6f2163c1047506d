package co.jaltavo.app.core.ui.decorators

/**
 * Sides of an item that an item decoration spaces; values are bits, so sides combine with `or` (ALL = every side).
 */
enum class DecorationLocation(val value: Int) {
    NONE(0),
    LEFT(1),
    TOP(2),
    RIGHT(4),
    BOTTOM(8),
    ALL(15),
}
