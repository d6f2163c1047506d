@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package co.jaltavo.app.core.data.feed

import co.jaltavo.app.core.data.comments.model.FeedReplyBody
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import retrofit2.HttpException
import retrofit2.Response

/**
 * Request body for postReply. It sends the reply text and fails on any non-success status.
 */
@DebugMetadata(c = "co.jaltavo.app.core.data.feed.FeedRepositoryImpl\$postReply\$2", f = "FeedRepositoryImpl.kt", l = [107], m = "invokeSuspend")
internal class PostReplyLambda(
    val repository: FeedRepositoryImpl,
    val commentId: Long,
    val body: String?,
    continuation: Continuation<Any?>?
) : SuspendLambda(1, continuation), (Continuation<Unit>) -> Any? {
    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun invoke(completion: Continuation<Unit>): Any? {
        // Each invoke uses a new instance, so a reply is never posted twice by one object.
        return PostReplyLambda(repository, commentId, body, completion as Continuation<Any?>)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val value: Any?
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Resumed: the value is the response and still goes through the status check below.
            value = result.getOrThrow()
        } else {
            result.getOrThrow()
            // The body may be null. It is wrapped unchanged.
            val feedReplyBody = FeedReplyBody(body)
            label = 1
            value = repository.apiService.postReply(commentId, feedReplyBody, this)
            if (value === suspended) {
                return suspended
            }
        }
        val response = value as Response<*>
        // Retrofit counts only 2xx codes as successful. A 404, for example, throws HttpException.
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        return Unit
    }
}
