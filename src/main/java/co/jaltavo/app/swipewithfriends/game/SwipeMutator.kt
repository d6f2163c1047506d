package co.jaltavo.app.swipewithfriends.game

import androidx.compose.foundation.MutatePriority

/**
 * Interface that supports the execution of mutually exclusive mutations of [SwiperState].
 */
interface SwipeMutator {
    /**
     * Executes [block] with the given [priority].
     *
     * @param priority of the mutation.
     * @param block mutation code.
     */
    suspend fun mutate(priority: MutatePriority, block: suspend FrameCallback.() -> Unit)
}
