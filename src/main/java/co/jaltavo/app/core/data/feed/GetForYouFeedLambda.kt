@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package co.jaltavo.app.core.data.feed

import co.jaltavo.app.core.data.comments.FeedMappers
import co.jaltavo.app.core.data.comments.model.FeedItemsContainerDto
import co.jaltavo.app.core.model.comments.FeedFilter
import co.jaltavo.app.core.model.comments.ForYouPage
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Request body for getForYouFeed. The page decides which filters apply and whether the community
 * options are sent.
 */
@DebugMetadata(c = "co.jaltavo.app.core.data.feed.FeedRepositoryImpl\$getForYouFeed\$2", f = "FeedRepositoryImpl.kt", l = [176], m = "invokeSuspend")
internal class GetForYouFeedLambda(
    val repository: FeedRepositoryImpl,
    val page: ForYouPage,
    val cursor: String?,
    continuation: Continuation<Any?>?
) : SuspendLambda(1, continuation), (Continuation<FeedItemsContainerDto>) -> Any? {
    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun invoke(completion: Continuation<FeedItemsContainerDto>): Any? {
        // A fresh instance per invoke keeps each caller's label separate.
        return GetForYouFeedLambda(repository, page, cursor, completion as Continuation<Any?>)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Label 1 returns the item reply, or rethrows its failure.
            return result.getOrThrow()
        }
        result.getOrThrow()
        // FOLLOWING asks for two filters, FOLLOWING and OWN. COMMUNITY asks only for OTHERS.
        val feedFilterArr = when (page) {
            ForYouPage.FOLLOWING -> arrayOf(FeedFilter.FOLLOWING, FeedFilter.OWN)
            ForYouPage.COMMUNITY -> arrayOf(FeedFilter.OTHERS)
        }
        val joinFilterNames = FeedMappers.joinFilterNames(feedFilterArr)
        // Only the COMMUNITY page sends a limit, fixed at 3. FOLLOWING sends null.
        val communityLimit: Int? = when (page) {
            ForYouPage.FOLLOWING -> null
            ForYouPage.COMMUNITY -> 3
        }
        // Both when blocks cover every page, so adding a page means extending all three.
        val isCommunity = when (page) {
            ForYouPage.FOLLOWING -> false
            ForYouPage.COMMUNITY -> true
        }
        label = 1
        // the last argument marks which parameters keep their default values
        val response = FeedApi.FeedApiDefaults.getFeedItems(
            repository.apiService, null, null, false, joinFilterNames, null, true, false, false, true, null, false, communityLimit,
            isCommunity, null, null, null, null, null, 4, 10, cursor, this, 16252944
        )
        if (response === suspended) {
            return suspended
        }
        return response
    }
}
