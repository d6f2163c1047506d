package co.jaltavo.app.core.data.comments

import co.jaltavo.app.core.data.comments.model.FeedAction
import co.jaltavo.app.core.data.comments.model.FeedActionBody
import co.jaltavo.app.core.data.comments.model.FeedItemsContainerDto
import co.jaltavo.app.core.data.comments.model.FeedReactionApi
import co.jaltavo.app.core.data.comments.model.FeedUpdateBody
import co.jaltavo.app.core.data.feed.FeedApi
import co.jaltavo.app.core.data.feed.model.IncludesDto
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.comments.FeedSort
import comments.CommentsForTitleQuery

/**
 * Each method makes exactly one FeedApi call and returns its result, so failures reach the caller
 * unchanged.
 */
class CommentsRepositoryImpl(
    private val apiService: FeedApi,
) {
    /**
     * The action depends on the item's current didUserLike, so the caller must pass an up-to-date
     * item. A stale copy would send the same LIKE or UNLIKE twice instead of toggling.
     */
    suspend fun toggleCommentLiked(feedItem: FeedItem) = apiService.postFeedAction(
        id = feedItem.id,
        feedLike = FeedActionBody(
            action = if (feedItem.didUserLike) FeedAction.UNLIKE else FeedAction.LIKE
        )
    )

    suspend fun reactToComment(feedItem: FeedItem, reactionType: String) = apiService.addReaction(
        id = feedItem.id,
        reactionType = FeedReactionApi(
            type = reactionType,
        )
    )

    /**
     * No reaction type is sent; only the item id selects what is removed.
     */
    suspend fun removeCommentReaction(feedItem: FeedItem) = apiService.deleteFeedReactions(
        id = feedItem.id,
    )

    suspend fun reportComment(feedId: Long) = apiService.reportFeed(
        id = feedId,
    )

    suspend fun deleteComment(feedItem: FeedItem) = apiService.deleteReview(
        id = feedItem.id,
    )

    suspend fun editComment(feedItem: FeedItem, newText: String, newDidUserLike: Boolean) = apiService.updateReview(
        id = feedItem.id,
        update = FeedUpdateBody(
            comment = newText,
            isPublic = newDidUserLike,
        )
    )

    /**
     * A null feedSort leaves sort unset. The includes value is always the same two stats,
     * regardless of the request.
     */
    suspend fun getCommentsForTitle(
        request: CommentsForTitleQuery,
    ): FeedItemsContainerDto = apiService.getFeedStats(
        titleId = request.titleId,
        userHandle = request.userHandle,
        withReplies = request.includeReplies,
        titleAction = request.titleAction,
        titleTypes = FeedMappers.joinFilterNames(request.filters),
        exclude = request.latestAction,
        // Comma-separated list of the stats to include in the response
        includes = arrayOf(IncludesDto.STATS_WATCHED, IncludesDto.STATS_QUEUED).joinToString(",") { it.value },
        sort = request.feedSort?.value,
        pageSize = request.pageSize,
        pageToken = request.pageToken,
    )

    suspend fun getFeedReactions(itemId: Long, reaction: String, limit: Int, pageToken: String): FeedReactionsApi {
        return apiService.getFeedReactions(itemId, reaction, limit, pageToken)
    }
}
