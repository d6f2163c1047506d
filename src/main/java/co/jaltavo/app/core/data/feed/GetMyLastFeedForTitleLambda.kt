@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package co.jaltavo.app.core.data.feed

import co.jaltavo.app.core.data.comments.model.FeedItemsContainerDto
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Request body for getMyLastFeedForTitle. It fetches the caller's own items for one title.
 */
@DebugMetadata(c = "co.jaltavo.app.core.data.feed.FeedRepositoryImpl\$getMyLastFeedForTitle\$2", f = "FeedRepositoryImpl.kt", l = [34], m = "invokeSuspend")
internal class GetMyLastFeedForTitleLambda(
    val repository: FeedRepositoryImpl,
    val titleId: String?,
    continuation: Continuation<Any?>?
) : SuspendLambda(1, continuation), (Continuation<FeedItemsContainerDto>) -> Any? {
    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun invoke(completion: Continuation<FeedItemsContainerDto>): Any? {
        // Each invoke runs a new instance, so labels are never shared.
        return GetMyLastFeedForTitleLambda(repository, titleId, completion as Continuation<Any?>)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Label 1 means the request finished: return its result or rethrow.
            return result.getOrThrow()
        }
        result.getOrThrow()
        label = 1
        // the last argument marks which parameters keep their default values
        val response = FeedApi.FeedApiDefaults.getFeedItems(
            repository.apiService, titleId, null, false, "OWN", null, true, false, false, false, null, null, null, false, null,
            null, null, null, null, null, 1, null, this, 67108694
        )
        if (response === suspended) {
            return suspended
        }
        return response
    }
}
