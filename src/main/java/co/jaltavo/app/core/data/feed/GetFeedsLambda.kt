@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package co.jaltavo.app.core.data.feed

import co.jaltavo.app.core.data.comments.FeedMappers
import co.jaltavo.app.core.data.comments.model.FeedItemsContainerDto
import co.jaltavo.app.core.model.comments.FeedFilter
import co.jaltavo.app.core.model.comments.FeedSort
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Request body for getFeeds. It fetches one page of items for the given filters, page size and
 * cursor.
 */
@DebugMetadata(c = "co.jaltavo.app.core.data.feed.FeedRepositoryImpl\$getFeeds\$3", f = "FeedRepositoryImpl.kt", l = [57], m = "invokeSuspend")
internal class GetFeedsLambda(
    val repository: FeedRepositoryImpl,
    val filters: Array<FeedFilter>,
    val pageSize: Int,
    val cursor: String?,
    continuation: Continuation<Any?>?
) : SuspendLambda(1, continuation), (Continuation<FeedItemsContainerDto>) -> Any? {
    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun invoke(completion: Continuation<FeedItemsContainerDto>): Any? {
        // Every invoke gets its own instance, so the label never carries over between callers.
        return GetFeedsLambda(repository, filters, pageSize, cursor, completion as Continuation<Any?>)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // After a suspension the reply, or its exception, is handed back as is.
            return result.getOrThrow()
        }
        result.getOrThrow()
        val joinFilterNames = FeedMappers.joinFilterNames(filters)
        // Items are always sorted by timestamp in ascending order. The caller cannot choose the
        // sort.
        val queryValue = FeedSort(FeedSort.Parameters.TIMESTAMP, FeedSort.Direction.ASCENDING).toQueryValue()
        // Must be set before the call, or a resume would rerun the request.
        label = 1
        // the last argument marks which parameters keep their default values
        val response = FeedApi.FeedApiDefaults.getFeedItems(
            repository.apiService, null, null, false, joinFilterNames, null, true, false, false, false, null, null, null, false, null,
            null, null, null, queryValue, null, pageSize, cursor, this, 50331479
        )
        if (response === suspended) {
            return suspended
        }
        return response
    }
}
