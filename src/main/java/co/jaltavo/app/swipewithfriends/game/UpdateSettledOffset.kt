/*
 * Writes the given position straight into the state's offset; finishSwipe passes Offset.Zero.
 */
package co.jaltavo.app.swipewithfriends.game

import androidx.compose.ui.geometry.Offset

internal suspend fun updateSettledOffset(state: SwiperState, position: Offset) {
    state.offset = position
}
