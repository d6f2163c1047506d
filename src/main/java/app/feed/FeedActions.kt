package app.feed

import comments.CommentsForTitleQuery
import co.jaltavo.app.core.model.comments.FeedItem
import kotlinx.coroutines.flow.K_2

/**
 * Operations the feed screen invokes. Flow getters return star-projected types, so callers must
 * cast to the element type they expect.
 */
interface FeedActions {
    fun getFeedFlow(): K_2<*>
    fun getLikesFlow(): K_2<*>
    fun getCommentsFlow(): K_2<*>
    fun getRepliesFlow(): K_2<*>
    fun getNotificationsFlow(): K_2<*>
    fun likeItem(item: FeedItem)
    fun deleteItem(item: FeedItem)
    fun hideItem(item: FeedItem)
    fun editItem(item: FeedItem, body: String)
    fun updateItemState(item: FeedItem, expansionType: String, value: Boolean)
    fun deleteCommentById(commentId: Long)
    suspend fun submitComment(query: CommentsForTitleQuery)
    suspend fun postComment(postId: Long, text: String, parentId: Int, type: String)
}
