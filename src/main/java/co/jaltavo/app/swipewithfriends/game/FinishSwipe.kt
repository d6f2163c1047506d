/*
 * Flings the state and reports a direction only if one comes back. The offset is reset to zero in
 * either case.
 */
package co.jaltavo.app.swipewithfriends.game

import androidx.compose.ui.geometry.Offset

internal suspend fun finishSwipe(
    state: SwiperState,
    onSwiped: (SwipeDirection) -> Unit,
) {
    val direction = state.performFling()
    direction?.let {
        onSwiped(it)
    }
    updateSettledOffset(state, Offset.Zero)
}
