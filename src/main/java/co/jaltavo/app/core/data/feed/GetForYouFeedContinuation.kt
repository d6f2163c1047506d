@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package co.jaltavo.app.core.data.feed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

/**
 * Holds the suspended state of getForYouFeed, plus a repository reference kept across the
 * suspension.
 */
@DebugMetadata(c = "co.jaltavo.app.core.data.feed.FeedRepositoryImpl", f = "FeedRepositoryImpl.kt", l = [175], m = "getForYouFeed")
internal class GetForYouFeedContinuation(
    val repository: FeedRepositoryImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label = 0
    var savedRepository: FeedRepositoryImpl? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks re-entry, so getForYouFeed continues instead of starting over.
        label = label or Int.MIN_VALUE
        return repository.getForYouFeed(null, null, this)
    }
}
