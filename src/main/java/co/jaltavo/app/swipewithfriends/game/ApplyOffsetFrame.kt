package co.jaltavo.app.swipewithfriends.game

import androidx.compose.ui.geometry.Offset

/**
 * Forwards one drag delta to dragBy on this SwipeDragScope receiver.
 */
internal suspend fun SwipeDragScope.applyOffsetFrame(offset: Offset) =
    dragBy(offset)
