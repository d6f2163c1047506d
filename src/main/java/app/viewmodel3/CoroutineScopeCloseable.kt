package app.viewmodel3

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * A [CoroutineScope] that cancels its context when it is closed.
 */
class CoroutineScopeCloseable(override val coroutineContext: CoroutineContext) : AutoCloseable, CoroutineScope {
    constructor(coroutineScope: CoroutineScope) :
            this(coroutineScope.coroutineContext)

    /**
     * Cancels the context's Job and every child coroutine; does nothing if the context has no Job.
     */
    override fun close() =
        coroutineContext.cancel()
}
