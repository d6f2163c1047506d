@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package co.jaltavo.app.core.data.feed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

/**
 * Holds the suspended state of titleFeedStats until the stats reply arrives.
 */
@DebugMetadata(c = "co.jaltavo.app.core.data.feed.FeedRepositoryImpl", f = "FeedRepositoryImpl.kt", l = [142], m = "titleFeedStats")
internal class TitleFeedStatsContinuation(
    val repository: FeedRepositoryImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var label = 0
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit lets titleFeedStats reuse this object on resumption.
        label = label or Int.MIN_VALUE
        return repository.titleFeedStats(null, this)
    }
}
