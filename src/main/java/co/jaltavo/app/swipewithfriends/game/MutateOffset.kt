/*
 * Applies one drag delta through the swipe mutator at UserInput priority, calling applyOffsetFrame
 * inside the mutate block.
 */
package co.jaltavo.app.swipewithfriends.game

import androidx.compose.foundation.MutatePriority
import androidx.compose.ui.geometry.Offset

internal suspend fun mutateOffset(mutatorMutex: SwipeMutator, offset: Offset) =
    mutatorMutex.mutate(MutatePriority.UserInput) { applyOffsetFrame(offset) }
