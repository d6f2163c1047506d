package co.jaltavo.app.swipewithfriends.game

import androidx.compose.ui.geometry.Offset

internal suspend fun FrameCallback.internalSnapTo(
    targetOffset: Offset,
    swiperState: SwiperState
) {
    // The whole distance is applied in one dragBy call, with no animation, and isDragging is left
    // unchanged.
    val delta: Offset = targetOffset - swiperState.offset
    this.dragBy(delta)
}
