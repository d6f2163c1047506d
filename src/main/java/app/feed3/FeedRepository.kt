/*
 * Declares the feed's data operations: two shared flows of action updates on feed activities,
 * notification pages fetched by page number and optional cursor, a suspending reply to a direct
 * recommendation, and non-suspending calls that like, react to or remove reactions on comments.
 */
package app.feed3

import actions.ActionUpdate
import app.activity.Activity2
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import kotlinx.coroutines.flow.SharedFlow
import listing.ItemList
import result.Result
import result.Result2

/**
 * Repository
 */
interface FeedRepository {
    fun observeState(): SharedFlow<ActionUpdate<Activity2.FeedActivity>>
    fun observeFeed(): SharedFlow<ActionUpdate<Activity2.FeedActivity>>
    suspend fun getNotifications(page: Int, cursor: String?): Result<ItemList<Activity2>>
    suspend fun replyToDirectRecommendation(recommendationId: Long, reply: String): Result2<Unit>
    fun removeCommentReaction(notification: Activity2.FeedActivity.TitleLikedActivity)
    fun toggleCommentLike(content: Activity2.FeedActivity, builder: ReportingEventBuilder?)
    fun reactToComment(notification: Activity2.FeedActivity, reactionId: String)
}
