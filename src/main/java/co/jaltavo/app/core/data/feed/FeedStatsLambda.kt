@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package co.jaltavo.app.core.data.feed

import co.jaltavo.app.core.data.comments.IncludesNameMapper
import co.jaltavo.app.core.data.feed.model.IncludeFeedStatsDto
import co.jaltavo.app.core.data.feed.model.IncludesDto
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Request body for feedStats. It carries the feed id, filter, sort order, cursor and page token
 * into one stats call.
 */
@DebugMetadata(c = "co.jaltavo.app.core.data.feed.FeedRepositoryImpl\$feedStats\$2", f = "FeedRepositoryImpl.kt", l = [122], m = "invokeSuspend")
internal class FeedStatsLambda(
    val repository: FeedRepositoryImpl,
    val feedId: String?,
    val filter: String?,
    val sortOrder: String?,
    val cursor: String?,
    val pageToken: String?,
    continuation: Continuation<Any?>?
) : SuspendLambda(1, continuation), (Continuation<IncludeFeedStatsDto>) -> Any? {
    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun invoke(completion: Continuation<IncludeFeedStatsDto>): Any? {
        // A new instance per invoke keeps the label of each completion separate.
        return FeedStatsLambda(repository, feedId, filter, sortOrder, cursor, pageToken, completion as Continuation<Any?>)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Label 1: the stats call already ran, so its result or error passes through.
            return result.getOrThrow()
        }
        result.getOrThrow()
        // Two include names are joined into one comma-separated value, for example "a,b".
        val includes = arrayOf(IncludesDto.STATS_WATCHED, IncludesDto.STATS_QUEUED)
            .joinToString(",", transform = IncludesNameMapper(3))
        label = 1
        // Both cursor and pageToken are forwarded. The other arguments are fixed for every call.
        val stats = repository.apiService.getFeedStats(0, feedId, true, true, includes, filter, sortOrder, cursor, null, pageToken, this)
        if (stats === suspended) {
            return suspended
        }
        return stats
    }
}
