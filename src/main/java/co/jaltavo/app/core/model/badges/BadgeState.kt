package co.jaltavo.app.core.model.badges

enum class BadgeState {
    OWNED,
    PINNED,
    LOCKED,
    HIDDEN;

    companion object {
        // The API sends the constant's name; an unknown name throws IllegalArgumentException.
        fun fromString(value: String): BadgeState = valueOf(value)
    }
}
