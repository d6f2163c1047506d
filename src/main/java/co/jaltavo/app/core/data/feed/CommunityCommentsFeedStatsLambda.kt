@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package co.jaltavo.app.core.data.feed

import co.jaltavo.app.core.data.comments.IncludesNameMapper
import co.jaltavo.app.core.data.feed.model.IncludeFeedStatsDto
import co.jaltavo.app.core.data.feed.model.IncludesDto
import co.jaltavo.app.core.model.comments.FeedFilter
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Request body for communityCommentsFeedStats. Label 0 means not started, and 1 means it is
 * waiting on the stats call.
 */
@DebugMetadata(c = "co.jaltavo.app.core.data.feed.FeedRepositoryImpl\$communityCommentsFeedStats\$2", f = "FeedRepositoryImpl.kt", l = [156], m = "invokeSuspend")
internal class CommunityCommentsFeedStatsLambda(
    val repository: FeedRepositoryImpl,
    val titleId: String?,
    continuation: Continuation<Any?>?
) : SuspendLambda(1, continuation), (Continuation<IncludeFeedStatsDto>) -> Any? {
    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun invoke(completion: Continuation<IncludeFeedStatsDto>): Any? {
        // Each invoke builds a fresh instance, so every caller gets its own label and no object
        // runs twice.
        return CommunityCommentsFeedStatsLambda(repository, titleId, completion as Continuation<Any?>)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                // Reached only when resume arrives for a body that was never started.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Resumed after suspending: the stats result, or its failure, is returned unchanged.
            return result.getOrThrow()
        }
        // Starting with a failed result rethrows before any request is made.
        result.getOrThrow()
        val filters = arrayOf(FeedFilter.ALL)
        // The three include names are joined into one comma-separated value, for example "a,b,c".
        val includes = arrayOf(
            IncludesDto.STATS_WATCHED,
            IncludesDto.STATS_QUEUED_TITLE,
            IncludesDto.COMMUNITY_TOP_COMMENT
        ).joinToString(",", transform = IncludesNameMapper(2))
        // Set before the call so that a later resume takes the label-1 branch.
        label = 1
        // the last argument marks which parameters keep their default values
        val stats = FeedApi.FeedApiDefaults.getStatsForFilters(repository.apiService, titleId, filters, includes, this, 420)
        if (stats === suspended) {
            return suspended
        }
        return stats
    }
}
