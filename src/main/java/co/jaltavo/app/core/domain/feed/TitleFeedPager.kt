/*
 * Builds each page request for a user's profile title feed. It turns the selected queued or
 * watched reaction group and the optional filter list into arguments for getProfileFeeds. The
 * handle, action type and flags are worked out again on every fetchPage call. With useCurrentUser
 * set, the current user is therefore looked up once per page.
 */
package co.jaltavo.app.core.domain.feed

import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.comments.TitleAction
import co.jaltavo.app.core.model.common.Filter
import co.jaltavo.app.core.model.feed.Sort
import co.jaltavo.app.core.model.feed.UserFeedTitleActionType
import co.jaltavo.app.core.model.titles.QueuedReactionGroup
import co.jaltavo.app.core.model.titles.WatchedReactionGroup
import app.feed2.FeedApi as FeedRepository
import filter.actionIds
import filter.durationIds
import filter.qualityIds
import filter.sortIds
import app.pages.source.PageSource
import app.user.api.UserApi as UserProfileRepository

/**
 * A wrapper for [FeedRepository] that supports paging for a user's title feed.
 * */
class TitleFeedPager(
    private val userProfileRepository: UserProfileRepository,
    private val repository: FeedRepository,
    private val userHandle: String,
    titleAction: TitleAction,
    private val queuedReactionGroup: QueuedReactionGroup? = null,
    private val watchedReactionGroup: WatchedReactionGroup? = null,
    private val filters: List<Filter>? = null,
    private val useCurrentUser: Boolean = false
) : PageSource<FeedItem> {
    override suspend fun fetchPage(page: Int, cursor: String?) = run {
        // With useCurrentUser set, a missing current user or handle gives an empty handle instead
        // of failing; otherwise the constructor's userHandle is used.
        val handle = if (useCurrentUser) {
            userProfileRepository.getCurrentUser()?.handle.orEmpty()
        } else {
            userHandle
        }

        // Queued groups take precedence: any of the six listed queued groups gives QUEUED whatever
        // watchedReactionGroup holds. Otherwise the watched group maps one to one, and
        // WITH_REVIEW, any unlisted value or null gives a null action. Example: queued null and
        // watched LOVE gives LOVE.
        val titleActionType =
            // Selected QueuedReactionGroup
            if (queuedReactionGroup == QueuedReactionGroup.ALL ||
                queuedReactionGroup == QueuedReactionGroup.SHARED ||
                queuedReactionGroup == QueuedReactionGroup.SOON ||
                queuedReactionGroup == QueuedReactionGroup.FREE_FOR_ME ||
                queuedReactionGroup == QueuedReactionGroup.PAID ||
                queuedReactionGroup == QueuedReactionGroup.THEATERS
            ) {
                UserFeedTitleActionType.QUEUED
            } else when (watchedReactionGroup) {
                WatchedReactionGroup.ALL -> UserFeedTitleActionType.WATCHED
                WatchedReactionGroup.LOVE -> UserFeedTitleActionType.LOVE
                WatchedReactionGroup.LIKE -> UserFeedTitleActionType.LIKE
                WatchedReactionGroup.MEH -> UserFeedTitleActionType.MEH
                WatchedReactionGroup.DISLIKE -> UserFeedTitleActionType.DISLIKE
                else -> null
            }

        // Only FREE_FOR_ME, PAID and THEATERS add an includes value, and each of them has already
        // set the action to QUEUED above. Example: PAID sends action QUEUED with includes set to
        // PAID's value.
        val additionalTypes = when (queuedReactionGroup) {
            QueuedReactionGroup.FREE_FOR_ME -> UserFeedTitleActionType.FREE.value
            QueuedReactionGroup.PAID -> UserFeedTitleActionType.PAID.value
            QueuedReactionGroup.THEATERS -> UserFeedTitleActionType.IN_THEATERS.value
            else -> null
        }

        // WITH_REVIEW leaves the action null and only sets this flag.
        val onlyReviews = (watchedReactionGroup == WatchedReactionGroup.WITH_REVIEW)

        // SOON and SHARED become flags, and both also give the QUEUED action.
        val isSoonFilterEnabled = queuedReactionGroup == QueuedReactionGroup.SOON
        val hasYouGroup = queuedReactionGroup == QueuedReactionGroup.SHARED

        // An empty id list becomes null, so an empty selection sends no value instead of an empty
        // one.
        val firstFilter = filters?.qualityIds()?.takeIf { it.isNotEmpty() }
        val secondFilter = filters?.durationIds()?.takeIf { it.isNotEmpty() }
        val thirdFilter = filters?.actionIds()?.takeIf { it.isNotEmpty() }
        // With filters null or no sort id chosen, the value of PINNED_AS_WATCHING_ASC is sent.
        val sort = filters?.sortIds()?.takeIf { it.isNotEmpty() } ?: Sort.PINNED_AS_WATCHING_ASC.value

        // The sort value goes into the platforms parameter, the page number into limit and the
        // cursor into nextPageToken.
        repository.getProfileFeeds(
            userHandle = handle,
            action = titleActionType,
            includes = additionalTypes,
            excludeRemovedWatchActions = onlyReviews,
            hideNoPosterAndTrailer = isSoonFilterEnabled,
            isTop = hasYouGroup,
            type = firstFilter,
            titleType = secondFilter,
            genre = thirdFilter,
            platforms = sort,
            limit = page,
            nextPageToken = cursor
        )
    }
}
