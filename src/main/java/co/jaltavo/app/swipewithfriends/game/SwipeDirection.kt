package co.jaltavo.app.swipewithfriends.game

/**
 * The directions in which a card of the swiper can leave the stack.
 */
enum class SwipeDirection {
    Left,
    Right,
    Up,
    Down,
}
