/*
 * Serves comment data from the feed API: reads are wrapped in the base class's execute and mapped
 * into ItemList results, while each write action (like toggle, reaction set or remove, delete,
 * edit, report) goes to its own ContentUpdater through launchNewJob. Each write passes a lambda
 * holding the network call, a queue key made of an action prefix plus the item id, a current state
 * and an optimistic state. The updaters' update streams are exposed as shared flows, one per
 * action kind, so observers can follow each action's progress.
 */
package co.jaltavo.app.core.data.comments

import co.jaltavo.app.core.analytics.events.ContentUpdater
import co.jaltavo.app.core.data.base.BaseRepository
import co.jaltavo.app.core.data.comments.model.FeedAction
import co.jaltavo.app.core.data.comments.model.FeedActionBody
import co.jaltavo.app.core.data.comments.model.FeedItemsContainerDto
import co.jaltavo.app.core.data.comments.model.FeedReactionApi
import co.jaltavo.app.core.data.comments.model.FeedUpdateBody
import co.jaltavo.app.core.data.feed.FeedApi
import co.jaltavo.app.core.data.feed.model.IncludesDto
import co.jaltavo.app.core.model.comments.FeedItem
import commentmodel.CommentDeleteRequest
import commentmodel.CommentEditRequest
import commentmodel.CommentReaction
import comments.CommentsForTitleQuery
import actions.ActionUpdate
import app.feed.FeedActions
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import listing.ItemList
import result.Result2
import result.map
import usermapping.UserMapper

/**
 * The like toggle and reactions both use ContentUpdater<FeedItem>, but as separate instances, so
 * their updates arrive on separate flows.
 */
class CommentsRepositoryImpl(
    private val apiService: FeedApi,
    private val feedItemLikeToggleUpdater: ContentUpdater<FeedItem>,
    private val commentReportUpdater: ContentUpdater<Unit>,
    private val commentDeleteUpdater: ContentUpdater<CommentDeleteRequest>,
    private val commentEditUpdater: ContentUpdater<CommentEditRequest>,
    private val feedReactionUpdater: ContentUpdater<FeedItem>
) : BaseRepository(), FeedActions {

    /**
     * Flow names do not follow their sources: notificationsFlow carries deletes, repliesFlow
     * edits, commentsFlow reports, feedFlow like toggles and likesFlow reactions. Each getter call
     * wraps the updater's updates again with asSharedFlow.
     */
    override val notificationsFlow: SharedFlow<ActionUpdate<CommentDeleteRequest>>
        get() = commentDeleteUpdater.updates.asSharedFlow()
    override val repliesFlow: SharedFlow<ActionUpdate<CommentEditRequest>>
        get() = commentEditUpdater.updates.asSharedFlow()
    override val commentsFlow: SharedFlow<ActionUpdate<Unit>>
        get() = commentReportUpdater.updates.asSharedFlow()
    override val feedFlow: SharedFlow<ActionUpdate<FeedItem>>
        get() = feedItemLikeToggleUpdater.updates.asSharedFlow()
    override val likesFlow: SharedFlow<ActionUpdate<FeedItem>>
        get() = feedReactionUpdater.updates.asSharedFlow()

    override fun removeCommentReaction(feedItem: FeedItem) {
        // Setting and removing a reaction build the same key from the same "FeedReacion" prefix,
        // so for item 42 both use "FeedReacion42".
        val queueId = "FeedReacion" + feedItem.id
        // The optimistic state is built with withReaction(null), while reactToComment passes the
        // chosen reaction id.
        val response = feedItem.withReaction(null)
        // Arguments: request, queue key, current state, optimistic state
        feedReactionUpdater.launchNewJob(
            { removeCommentReactionBlock(feedItem) },
            queueId,
            feedItem,
            response,
            null
        )
    }

    override fun reactToComment(feedItem: FeedItem, reactionId: String) {
        val queueId = "FeedReacion" + feedItem.id
        val response = feedItem.withReaction(reactionId)
        feedReactionUpdater.launchNewJob(
            { reactToCommentBlock(feedItem, reactionId) },
            queueId,
            feedItem,
            response,
            null
        )
    }

    override suspend fun getFeedReactions(
        commentId: Long,
        query: String?,
        perPage: Int,
        page: String?
    ): Result2<ItemList<CommentReaction>> {
        // execute wraps the call in a Result2, and map converts only its success value.
        return execute {
            getFeedReactionsBlock(
                commentId,
                query,
                perPage,
                page
            )
        }.map { pagedReactions ->
            ItemList(
                items = pagedReactions.reactions.map { commentReaction ->
                    CommentReaction(
                        commentReaction.feedReaction.reactionId,
                        UserMapper.toUser(commentReaction.user, null)
                    )
                },
                label = pagedReactions.meta.next
            )
        }
    }

    override fun toggleCommentLiked(feedItem: FeedItem) {
        val id = "CommentLikeUnlike" + feedItem.id
        // The count moves toward the new state: with didUserLike false and likeCount 5 the
        // optimistic item has true and 6; with true and 5 it has false and 4.
        val likeCount = if (!feedItem.didUserLike) {
            feedItem.likeCount + 1
        } else {
            feedItem.likeCount - 1
        }
        val response = feedItem.copy(
            didUserLike = !feedItem.didUserLike,
            likeCount = likeCount
        )
        // The lambda captures the original feedItem, so toggleCommentLikedBlock picks LIKE or
        // UNLIKE from the state before the toggle.
        feedItemLikeToggleUpdater.launchNewJob(
            { toggleCommentLikedBlock(feedItem) },
            id,
            feedItem,
            response,
            null
        )
    }

    override fun deleteComment(item: FeedItem) {
        val id = "CommentDelete" + item.id
        val response = CommentDeleteRequest(item.id)

        // Current and optimistic states here are equal values, both built from item.id.
        commentDeleteUpdater.launchNewJob(
            { deleteCommentBlock(item) },
            id,
            CommentDeleteRequest(item.id),
            response,
            null
        )
    }

    override fun editComment(feedItem: FeedItem, editedContent: String?, isSpoiler: Boolean) {
        val queueId = "CommentEdit" + feedItem.id

        // The current state keeps the old content and the optimistic state the edited text;
        // isSpoiler reaches only the API body, not either state.
        commentEditUpdater.launchNewJob(
            { editCommentBlock(feedItem, editedContent, isSpoiler) },
            queueId,
            CommentEditRequest(feedItem.id, feedItem.content),
            CommentEditRequest(feedItem.id, editedContent),
            null
        )
    }


    override fun reportComment(commentId: Long) {
        val queueId = "CommentReport" + commentId
        // A report has no state to show, so both states are Unit and only the key tells reports
        // for different comments apart.
        commentReportUpdater.launchNewJob(
            { reportCommentBlock(commentId) },
            queueId,
            Unit,
            Unit,
            null
        )
    }

    override suspend fun getCommentsForTitle(query: CommentsForTitleQuery): Result2<ItemList<FeedItem>> {
        return execute {
            getCommentsForTitleBlock(query)
        }.toFeedPage(false, null)
    }

    private suspend fun toggleCommentLikedBlock(feedItem: FeedItem) = apiService.postFeedAction(
        feedId = feedItem.id,
        body = FeedActionBody(
            feedAction = if (feedItem.didUserLike) FeedAction.UNLIKE else FeedAction.LIKE
        )
    )

    private suspend fun reactToCommentBlock(feedItem: FeedItem, reactionType: String) = apiService.addReaction(
        feedId = feedItem.id,
        body = FeedReactionApi(
            reactionId = reactionType,
        )
    )

    private suspend fun removeCommentReactionBlock(feedItem: FeedItem) = apiService.deleteFeedReactions(
        feedId = feedItem.id,
    )

    private suspend fun reportCommentBlock(feedId: Long) = apiService.reportFeed(
        feedId = feedId,
    )

    private suspend fun deleteCommentBlock(feedItem: FeedItem) = apiService.deleteReview(
        feedId = feedItem.id,
    )

    private suspend fun editCommentBlock(feedItem: FeedItem, newText: String?, isSpoiler: Boolean) = apiService.updateReview(
        feedId = feedItem.id,
        body = FeedUpdateBody(
            comment = newText,
            spoiler = isSpoiler,
        )
    )

    private suspend fun getCommentsForTitleBlock(
        request: CommentsForTitleQuery,
    ): FeedItemsContainerDto = apiService.getFeedItems(
        titleId = request.titleId,
        userHandle = request.userHandle,
        replies = request.includeReplies,
        titleAction = request.titleAction,
        filter = joinFilterNames(request.filters),
        latestAction = request.latestAction,
        // Comma-separated list of the stats to include in the response
        includes = arrayOf(IncludesDto.STATS_WATCHED, IncludesDto.STATS_QUEUED).joinToString(",") { it.value },
        sort = request.feedSort?.toQueryValue(),
        limit = request.pageSize,
        pageToken = request.pageToken,
    )

    /**
     * The public method's query, perPage and page arrive here as reaction, limit and pageToken and
     * are passed in that order.
     */
    private suspend fun getFeedReactionsBlock(itemId: Long, reaction: String?, limit: Int, pageToken: String?): FeedReactionsApi {
        return apiService.getFeedReactions(itemId, reaction, limit, pageToken)
    }
}
