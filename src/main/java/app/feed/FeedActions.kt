/*
 * Declares the comment actions a feed screen triggers, plus the shared flows their results come
 * back on. The plain methods return nothing, so their outcomes can be seen only on the flows. The
 * two suspend functions return a Result2 directly, one for a title's comments and one for a
 * comment's reactions.
 */
package app.feed

import actions.ActionUpdate
import commentmodel.CommentDeleteRequest
import commentmodel.CommentEditRequest
import commentmodel.CommentReaction
import comments.CommentsForTitleQuery
import co.jaltavo.app.core.model.comments.FeedItem
import kotlinx.coroutines.flow.SharedFlow
import listing.ItemList
import result.Result2

/**
 * Operations the feed screen invokes, implemented by CommentsRepositoryImpl.
 */
interface FeedActions {
    /**
     * These are SharedFlows, so a collector sees only updates emitted after it subscribes, unless
     * the implementation keeps a replay cache.
     */
    val feedFlow: SharedFlow<ActionUpdate<FeedItem>>
    val likesFlow: SharedFlow<ActionUpdate<FeedItem>>
    val commentsFlow: SharedFlow<ActionUpdate<Unit>>
    val repliesFlow: SharedFlow<ActionUpdate<CommentEditRequest>>
    val notificationsFlow: SharedFlow<ActionUpdate<CommentDeleteRequest>>
    fun toggleCommentLiked(feedItem: FeedItem)
    fun deleteComment(item: FeedItem)
    fun removeCommentReaction(feedItem: FeedItem)
    fun reactToComment(feedItem: FeedItem, reactionId: String)
    fun editComment(feedItem: FeedItem, editedContent: String?, isSpoiler: Boolean)
    fun reportComment(commentId: Long)
    suspend fun getCommentsForTitle(query: CommentsForTitleQuery): Result2<ItemList<FeedItem>>
    suspend fun getFeedReactions(commentId: Long, query: String?, perPage: Int, page: String?): Result2<ItemList<CommentReaction>>
}
