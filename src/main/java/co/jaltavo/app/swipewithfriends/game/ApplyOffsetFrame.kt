package co.jaltavo.app.swipewithfriends.game

import androidx.compose.ui.geometry.Offset

/**
 * Forwards one drag delta to dragBy on this FrameCallback receiver.
 */
internal suspend fun FrameCallback.applyOffsetFrame(offset: Offset) =
    dragBy(offset)
