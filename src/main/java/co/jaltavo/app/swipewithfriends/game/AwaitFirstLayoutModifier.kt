package co.jaltavo.app.swipewithfriends.game

import androidx.compose.ui.layout.L_2
import androidx.compose.ui.node.NodeCoordinator
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AwaitFirstLayoutModifier : L_2 {
    private var isLaidOut = false
    private var continuation: Continuation<Unit>? = null

    /**
     * Only the first call has any effect, and it wakes the most recent waiter.
     */
    override fun A(coordinates: NodeCoordinator) {
        if (!isLaidOut) {
            isLaidOut = true
            continuation?.resume(Unit)
            continuation = null
        }
    }

    // Every caller stores its own continuation and, once resumed, resumes the one stored
    // before it, so all concurrent callers get notified.
    suspend fun waitForFirstLayout() {
        // Once laid out, callers return without suspending.
        if (isLaidOut) {
            return
        }

        // Keep the previous waiter before replacing it with this one.
        val oldContinuation = continuation
        suspendCoroutine {
            continuation = it
        }
        // now we resume the old one
        oldContinuation?.resume(Unit)
    }
}
