@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package co.jaltavo.app.core.data.feed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

/**
 * Holds the suspended state of feedStats, including a refresh flag kept across the suspension.
 */
@DebugMetadata(c = "co.jaltavo.app.core.data.feed.FeedRepositoryImpl", f = "FeedRepositoryImpl.kt", l = [121], m = "feedStats")
internal class FeedStatsContinuation(
    val repository: FeedRepositoryImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label = 0
    var refresh = false

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells feedStats that it is being resumed with this object, not called
        // fresh.
        label = label or Int.MIN_VALUE
        return repository.feedStats(null, false, null, null, null, null, this)
    }
}
