@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package co.jaltavo.app.core.data.feed

import co.jaltavo.app.core.data.feed.model.IncludeFeedStatsDto
import co.jaltavo.app.core.model.comments.FeedFilter
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Request body for titleFeedStats. It asks for the FOLLOWING stats of one title.
 */
@DebugMetadata(c = "co.jaltavo.app.core.data.feed.FeedRepositoryImpl\$titleFeedStats\$2", f = "FeedRepositoryImpl.kt", l = [143], m = "invokeSuspend")
internal class TitleFeedStatsLambda(
    val repository: FeedRepositoryImpl,
    val titleId: String?,
    continuation: Continuation<Any?>?
) : SuspendLambda(1, continuation), (Continuation<IncludeFeedStatsDto>) -> Any? {
    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun invoke(completion: Continuation<IncludeFeedStatsDto>): Any? {
        // A new instance per invoke keeps every caller's label separate.
        return TitleFeedStatsLambda(repository, titleId, completion as Continuation<Any?>)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Label 1 returns the stats reply, or rethrows its error.
            return result.getOrThrow()
        }
        result.getOrThrow()
        // Only the FOLLOWING filter is sent, and unlike communityCommentsFeedStats no includes are
        // passed.
        val filters = arrayOf(FeedFilter.FOLLOWING)
        label = 1
        // the last argument marks which parameters keep their default values
        val stats = FeedApi.FeedApiDefaults.getStatsForFilters(repository.apiService, titleId, filters, null, this, 494)
        if (stats === suspended) {
            return suspended
        }
        return stats
    }
}
