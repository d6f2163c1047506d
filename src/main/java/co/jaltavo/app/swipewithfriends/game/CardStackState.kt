package co.jaltavo.app.swipewithfriends.game

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.geometry.Offset

/**
 * State of the swipe card stack: the index of the top card and the swiper that drags it.
 */
class CardStackState(
    initialIndex: Int,
    animationSpec: AnimationSpec<Offset>,
    horizontalThreshold: (Float) -> Float,
    verticalThreshold: (Float) -> Float,
) {
    /** Index of the card on top of the stack. */
    val indexState = mutableIntStateOf(initialIndex)

    /** Offset and swipe animation of the top card. */
    val swiperState = SwiperState(animationSpec, horizontalThreshold, verticalThreshold)
}
