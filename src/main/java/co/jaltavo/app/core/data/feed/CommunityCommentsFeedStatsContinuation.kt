@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package co.jaltavo.app.core.data.feed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

/**
 * Holds the suspended state of communityCommentsFeedStats. Resuming stores the outcome and
 * re-enters that method with this object.
 */
@DebugMetadata(c = "co.jaltavo.app.core.data.feed.FeedRepositoryImpl", f = "FeedRepositoryImpl.kt", l = [155], m = "communityCommentsFeedStats")
internal class CommunityCommentsFeedStatsContinuation(
    val repository: FeedRepositoryImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var label = 0
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks the call as a resumption, so the method reuses this object instead of
        // wrapping it again.
        label = label or Int.MIN_VALUE
        return repository.communityCommentsFeedStats(null, this)
    }
}
