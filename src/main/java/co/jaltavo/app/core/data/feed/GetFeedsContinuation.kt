@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package co.jaltavo.app.core.data.feed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

/**
 * Holds the suspended state of getFeeds between its start and the reply to the feed request.
 */
@DebugMetadata(c = "co.jaltavo.app.core.data.feed.FeedRepositoryImpl", f = "FeedRepositoryImpl.kt", l = [56], m = "getFeeds")
internal class GetFeedsContinuation(
    val repository: FeedRepositoryImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var label = 0
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit makes getFeeds recognise a resumption through this object.
        label = label or Int.MIN_VALUE
        return repository.getFeeds(null, 0, null, this)
    }
}
