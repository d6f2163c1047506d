@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package co.jaltavo.app.core.data.feed

import co.jaltavo.app.core.data.comments.model.FeedItemsContainerDto
import co.jaltavo.app.core.model.feed.UserFeedTitleActionType
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Request body for getProfileFeeds. It forwards the profile filters, search, sort, limit and
 * cursor in one call.
 */
@DebugMetadata(c = "co.jaltavo.app.core.data.feed.FeedRepositoryImpl\$getProfileFeeds\$2", f = "FeedRepositoryImpl.kt", l = [85], m = "invokeSuspend")
internal class GetProfileFeedsLambda(
    val repository: FeedRepositoryImpl,
    val actionType: UserFeedTitleActionType?,
    val userId: String?,
    val hideWatched: Boolean,
    val hideHidden: Boolean,
    val sortKey: String?,
    val showAll: Boolean,
    val searchText: String?,
    val mediaFilter: String?,
    val providerFilter: String?,
    val sortQuery: String?,
    val limit: Int,
    val cursor: String?,
    continuation: Continuation<Any?>?
) : SuspendLambda(1, continuation), (Continuation<FeedItemsContainerDto>) -> Any? {
    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun invoke(completion: Continuation<FeedItemsContainerDto>): Any? {
        // Building a fresh instance per invoke keeps each completion's label apart.
        return GetProfileFeedsLambda(
            repository, actionType, userId, hideWatched, hideHidden, sortKey, showAll, searchText, mediaFilter,
            providerFilter, sortQuery, limit, cursor, completion as Continuation<Any?>
        ).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Label 1 means the reply has arrived and is returned, or its error is rethrown.
            return result.getOrThrow()
        }
        result.getOrThrow()
        // With a null actionType, null is sent, and no action-type value reaches the request.
        val apiValue = actionType?.apiValue
        label = 1
        // the last argument marks which parameters keep their default values
        val response = FeedApi.FeedApiDefaults.getFeedItems(
            repository.apiService, null, userId, false, null, apiValue, true, hideWatched, hideHidden, false, sortKey, showAll,
            null, false, null, searchText, mediaFilter, providerFilter, sortQuery, null, limit, cursor, this, 42932533
        )
        if (response === suspended) {
            return suspended
        }
        return response
    }
}
