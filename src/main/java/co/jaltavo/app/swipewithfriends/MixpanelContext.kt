package co.jaltavo.app.swipewithfriends

/** Where a screen was opened from, handed on in its arguments. */
object MixpanelContext {
    enum class Swipe {
        Match,
    }
}
