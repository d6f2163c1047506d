/*
 * Posts a reply to a comment and turns an unsuccessful HTTP response into an exception.
 */
package co.jaltavo.app.core.data.feed

import co.jaltavo.app.core.data.comments.model.FeedReplyBody
import retrofit2.HttpException

internal suspend fun FeedRepositoryImpl.postReplyRequest(commentId: Long, body: String) {
    val response = apiService.postReply(commentId, FeedReplyBody(body))
    // Any non-2xx status throws HttpException.
    if (!response.isSuccessful) {
        throw HttpException(response)
    }
}
