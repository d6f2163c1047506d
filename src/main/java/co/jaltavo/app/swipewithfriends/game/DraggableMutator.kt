/*
 * Runs swipe mutations one at a time through a MutatorMutex. Each block receives a callback whose
 * dragBy forwards the offset to onDelta. A new mutate cancels a running one of equal or lower
 * priority.
 */
package co.jaltavo.app.swipewithfriends.game

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.ui.geometry.Offset

internal class DraggableMutator(private val onDelta: (Offset) -> Unit) : SwipeMutator {

    private val deltaConsumer: FrameCallback = object : FrameCallback {
        override fun dragBy(delta: Offset) {
            onDelta(delta)
        }
    }

    private val mutatorMutex = MutatorMutex()

    override suspend fun mutate(priority: MutatePriority, block: suspend FrameCallback.() -> Unit) {
        mutatorMutex.mutateWith(deltaConsumer, priority, block)
    }
}
