/*
 * Holds the repositories a profile screen needs, plus a list of paging sources, one per feed
 * vertical. Each ProfileFeedListUseCase serves pages of a user's title actions to its own
 * ContentLiveData. From construction, it also subscribes in the supplied scope to four repository
 * streams and hands itself to a collector for each. Page requests are built from the vertical type
 * and from the filter list feedItems, which is read again on every fetch.
 */
package co.jaltavo.app.feature.main.ui.profile

import app.feed.FeedActions
import app.pages.source.PageSource
import usecases.ReactionChangesUseCase as ReactionRepositoryHolder
import usecase.TitleRepositoryHolder
import app.user.api.UserApi
import app.feed2.FeedApi
import co.jaltavo.app.core.common.events.ActionState
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.common.Filter
import co.jaltavo.app.core.model.feed.Sort
import co.jaltavo.app.core.model.feed.UserFeedTitleActionType
import co.jaltavo.app.core.ui.content.ContentLiveData
import filter.actionIds
import filter.durationIds
import filter.qualityIds
import filter.sortIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class ProfileFeedMapUseCase(
    val commentsRepository: FeedActions,
    val reactionChangesUseCase: ReactionRepositoryHolder,
    val undoReactionChangesUseCase: TitleRepositoryHolder,
    val userProfileRepository: UserApi,
    val feedRepository: FeedApi,
) {

    val items = mutableListOf<ProfileFeedListUseCase>()

    /**
     * The scope is a constructor parameter rather than a property because it is only needed during
     * construction, for the live data and the four launches. Those coroutines run until that scope
     * is cancelled.
     */
    class ProfileFeedListUseCase(
        coroutineScope: CoroutineScope,
        val type: ProfileFeedVerticalType,
        private val userHandle: String,
        private val commentsRepository: FeedActions,
        private val reactionChangesUseCase: ReactionRepositoryHolder,
        private val undoReactionChangesUseCase: TitleRepositoryHolder,
        private val feedRepository: FeedApi,
    ) : PageSource<FeedItem> {
        // Passes this instance as the page source, so the live data's paging calls land in
        // fetchPage. Property initializers run in textual order, so this is already set when the
        // init block hands the instance to the collectors.
        @JvmField val feedLiveData: ContentLiveData<FeedItem> = ContentLiveData(coroutineScope, this)
        // Read on each fetchPage call, so assigning new filters only affects pages requested
        // afterwards.
        var feedItems: List<Filter>? = null

        init {
            coroutineScope.launch {
                // Both comment streams drop null emissions before they reach their collectors.
                commentsRepository.notificationsFlow
                    .filter { it != null }
                    .collect(ProfileFeedItemCollector(this@ProfileFeedListUseCase))
            }
            coroutineScope.launch {
                commentsRepository.repliesFlow
                    .filter { it != null }
                    .collect(ProfileFeedActionCollector(this@ProfileFeedListUseCase))
            }
            coroutineScope.launch {
                // A successful reaction with a non-null reaction goes to
                // ProfileFeedRefreshCollector. The undo stream below forwards only successes whose
                // reaction is null. Events in any other state reach neither collector.
                reactionChangesUseCase.repository.observeReactions()
                    .filter { it.actionState == ActionState.SUCCESS && it.content.reaction != null }
                    .collect(ProfileFeedRefreshCollector(this@ProfileFeedListUseCase))
            }
            coroutineScope.launch {
                undoReactionChangesUseCase.repository.observeReactions()
                    .filter { it.actionState == ActionState.SUCCESS && it.content.reaction == null }
                    .collect(ProfileFeedCollector(this@ProfileFeedListUseCase))
            }
        }

        // Requests one page of this user's title actions for the vertical chosen by type. Filter
        // lists come from feedItems. While feedItems is null, or a derived list is empty, that
        // filter is sent as null, and the sort (platforms) falls back to PINNED_AS_WATCHING_ASC's
        // value.
        override suspend fun fetchPage(page: Int, cursor: String?) =
            feedRepository.getProfileFeeds(
                userHandle = userHandle,
                action = when (type) {
                    // Every queued variant shares the QUEUED section. The flags and
                    // includes below tell them apart.
                    ProfileFeedVerticalType.QUEUED_ALL, ProfileFeedVerticalType.QUEUED_SHARED, ProfileFeedVerticalType.QUEUED_FREE_FOR_ME, ProfileFeedVerticalType.QUEUED_PAID, ProfileFeedVerticalType.QUEUED_THEATERS, ProfileFeedVerticalType.QUEUED_SOON -> UserFeedTitleActionType.QUEUED
                    // This when has no else, so a new ProfileFeedVerticalType value needs a branch
                    // here before the code compiles. The includes when below silently sends null
                    // for it instead.
                    ProfileFeedVerticalType.WATCHED_ALL -> UserFeedTitleActionType.WATCHED
                    ProfileFeedVerticalType.WATCHED_LOVE -> UserFeedTitleActionType.LOVE
                    ProfileFeedVerticalType.WATCHED_LIKE -> UserFeedTitleActionType.LIKE
                    ProfileFeedVerticalType.WATCHED_MEH -> UserFeedTitleActionType.MEH
                    ProfileFeedVerticalType.WATCHED_DISLIKE -> UserFeedTitleActionType.DISLIKE
                    // This type has no section and is selected only through excludeRemovedWatchActions.
                    ProfileFeedVerticalType.WATCHED_WITH_REVIEW -> null
                },
                includes = when (type) {
                    // Only these three queued variants send includes, and they send the enum's
                    // value. For example, QUEUED_PAID sends action QUEUED, includes PAID.value and
                    // all three flags false.
                    ProfileFeedVerticalType.QUEUED_FREE_FOR_ME -> UserFeedTitleActionType.FREE
                    ProfileFeedVerticalType.QUEUED_PAID -> UserFeedTitleActionType.PAID
                    ProfileFeedVerticalType.QUEUED_THEATERS -> UserFeedTitleActionType.IN_THEATERS
                    else -> null
                }?.value,
                excludeRemovedWatchActions = type == ProfileFeedVerticalType.WATCHED_WITH_REVIEW,
                hideNoPosterAndTrailer = type == ProfileFeedVerticalType.QUEUED_SOON,
                isTop = type == ProfileFeedVerticalType.QUEUED_SHARED,
                type = feedItems?.qualityIds().takeIf { !it.isNullOrEmpty() },
                titleType = feedItems?.durationIds().takeIf { !it.isNullOrEmpty() },
                genre = feedItems?.actionIds().takeIf { !it.isNullOrEmpty() },
                platforms = feedItems?.sortIds().takeIf { !it.isNullOrEmpty() }
                    ?: Sort.PINNED_AS_WATCHING_ASC.value,
                limit = page,
                nextPageToken = cursor
            )
    }
}
