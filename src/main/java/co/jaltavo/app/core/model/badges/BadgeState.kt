package co.jaltavo.app.core.model.badges

enum class BadgeState {
    OWNED,
    PINNED,
    LOCKED,
    HIDDEN
}
