/*
 * Fetches pages of notifications from the notifications API, maps each entry to an Activity and
 * drops entries the mapper rejects. It also posts replies to direct recommendations. Like toggles
 * and comment reactions are applied optimistically: each builds an updated FeedActivity locally,
 * then passes the old and new versions, a per-stub key and the network call to the shared
 * ContentUpdater. observeFeed and observeState both expose that updater's updates stream.
 */
package co.jaltavo.app.core.data.notifications

import actions.ActionUpdate
import app.activity.Activity2 as Activity
import app.activity.withFeedStub
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.analytics.events.ContentUpdater
import co.jaltavo.app.core.data.base.BaseRepository
import co.jaltavo.app.core.data.comments.model.FeedAction
import co.jaltavo.app.core.data.comments.model.FeedActionBody
import co.jaltavo.app.core.data.comments.model.FeedReactionApi
import co.jaltavo.app.core.data.feed.FeedApi
import co.jaltavo.app.core.data.notifications.mapper.NotificationMapper
import co.jaltavo.app.core.data.notifications.model.NotificationReplyBody
import co.jaltavo.app.core.model.comments.ReactionStats
import co.jaltavo.app.core.model.comments.ReactionSum
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import listing.ItemList
import app.feed3.FeedRepository
import result.Result
import result.Result2
import result.exceptionOf
import result.isSuccess
import result.successValue

class NotificationsRepositoryImpl(
    private val apiService: NotificationsApi,
    private val feedApiService: FeedApi,
    private val commentLikeToggleUpdater: ContentUpdater<Activity.FeedActivity>
) : BaseRepository(), FeedRepository {

    /**
     * Returns a read-only view of the updater's updates; observeState returns the same stream.
     */
    override fun observeFeed(): SharedFlow<ActionUpdate<Activity.FeedActivity>> {
        return commentLikeToggleUpdater.updates.asSharedFlow()
    }

    override suspend fun getNotifications(
        page: Int,
        cursor: String?
    ): Result<ItemList<Activity>> {
        // execute comes from BaseRepository and wraps the API call in a Result.
        val result = execute { apiService.getNotifications(page, cursor) }
        if (result.isSuccess()) {
            // A new NotificationMapper is built for each notification, and null results are
            // dropped, so a page can hold fewer activities than the API returned.
            val activities = result.successValue().data.mapNotNull { notification ->
                NotificationMapper().map(notification)
            }
            // meta.next is carried as the cursor for fetching the following page.
            return Result.Success(
                ItemList(
                    activities,
                    result.successValue().meta.next
                )
            )
        }
        // On failure only the exception is passed on, re-wrapped as this method's Result type.
        return Result.Failure(result.exceptionOf())
    }

    override suspend fun replyToDirectRecommendation(recommendationId: Long, reply: String): Result2<Unit> {
        return executeResponse {
            apiService.replyToNotification(recommendationId, NotificationReplyBody(reply))
        }
    }

    override fun toggleCommentLike(
        content: Activity.FeedActivity,
        builder: ReportingEventBuilder?
    ) {
        // A notification without a feed stub is left alone and no job is launched.
        content.feedStub?.let { feedStub ->
            val key = "NotificationCommentLikeUnlike" + feedStub.id

            // The count follows the flipped flag, e.g. liked with 5 likes becomes unliked with 4.
            val newLikeCount = if (feedStub.liked) {
                feedStub.likeCount - 1
            } else {
                feedStub.likeCount + 1
            }

            val updatedContent = content.withFeedStub(
                feedStub.copy(
                    liked = !feedStub.liked,
                    likeCount = newLikeCount
                )
            )

            // Both the original and the optimistically updated content go to the updater along
            // with the network call and the optional reporting builder.
            commentLikeToggleUpdater.launchNewJob(
                {
                    // The action is chosen from the state before the toggle, so a liked stub sends
                    // UNLIKE.
                    val action =
                        if (feedStub.liked) FeedAction.UNLIKE else FeedAction.LIKE
                    feedApiService.postFeedAction(feedStub.id, FeedActionBody(action))
                },
                key,
                content,
                updatedContent,
                builder
            )
        }
    }

    override fun observeState(): SharedFlow<ActionUpdate<Activity.FeedActivity>> {
        return commentLikeToggleUpdater.updates.asSharedFlow()
    }

    override fun reactToComment(notification: Activity.FeedActivity, reactionId: String) {
        notification.feedStub?.let { feedStub ->
            val key = "NotificationCommentReaction" + feedStub.id
            val updatedActivity = updateReactionStats(notification, reactionId)

            commentLikeToggleUpdater.launchNewJob(
                {
                    feedApiService.addReaction(feedStub.id, FeedReactionApi(reactionId))
                },
                key,
                notification,
                updatedActivity,
                null
            )
        }
    }

    override fun removeCommentReaction(notification: Activity.FeedActivity.TitleLikedActivity) {
        notification.feedStub?.let { feedStub ->
            val key = "NotificationCommentReaction" + feedStub.id
            val updatedActivity = updateReactionStats(notification, null)

            commentLikeToggleUpdater.launchNewJob(
                {
                    feedApiService.deleteFeedReactions(feedStub.id)
                },
                key,
                notification,
                updatedActivity,
                null
            )
        }
    }

    // Applies the user's new reaction (or its removal, when null) to the locally shown reaction stats.
    private fun updateReactionStats(
        notification: Activity.FeedActivity,
        reactionId: String?
    ): Activity.FeedActivity {
        // Without a feed stub the activity is returned unchanged.
        val feedStub = notification.feedStub ?: return notification
        // Missing stats start from a zero total and an empty list.
        val reactionStats =
            feedStub.topUserReactions ?: ReactionStats(0, emptyList())

        val initialMyReaction = feedStub.myReaction

        // The total changes only when going from no reaction to one or back; switching from "a" to
        // "b" with a total of 3 keeps 3.
        var reactionCount = reactionStats.count
        if (initialMyReaction == null && reactionId != null) {
            reactionCount += 1
        } else if (initialMyReaction != null && reactionId == null) {
            reactionCount -= 1
        }
        val reactions = reactionStats.reactions.toMutableList()

        // The previous reaction's entry is decremented and dropped at zero; the copy differs in
        // count, so remove takes out the original, moving the entry to the end.
        if (initialMyReaction != null) {
            val previousReaction =
                reactions.find { it.reactionId == initialMyReaction }

            previousReaction?.let { reaction ->
                val newCount = reaction.count - 1
                if (newCount > 0) {
                    reactions.add(reaction.copy(count = newCount))
                }
                reactions.remove(reaction)
            }
        }

        // With entries [a:2], previous "a" and new "b", the result is [a:1, b:1].
        if (reactionId != null) {
            val newReaction =
                reactions.find { it.reactionId == reactionId }

            val updatedReaction = if (newReaction != null) {
                newReaction.copy(count = newReaction.count + 1)
            } else {
                // An unseen reaction gets a new entry with an empty second field and a count of 1.
                ReactionSum(reactionId, "", 1)
            }
            // When no entry matched, newReaction is null and nothing is removed before the add.
            reactions.remove(newReaction)
            reactions.add(updatedReaction)
        }

        // The same total is written to the stub and to its reaction stats.
        return notification.withFeedStub(
            feedStub.copy(
                reactionCount = reactionCount,
                myReaction = reactionId,
                topUserReactions = ReactionStats(reactionCount, reactions)
            )
        )
    }
}
