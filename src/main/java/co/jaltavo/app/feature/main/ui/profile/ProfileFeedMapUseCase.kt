package co.jaltavo.app.feature.main.ui.profile

import app.feed.FeedActions
import app.filter.FilterUtils
import app.pages.source.PageSource
import app.repository.ReactionRepositoryHolder
import usecase.TitleRepositoryHolder
import app.user.api.UserApi
import app.feed2.FeedApi
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.feed.Sort
import co.jaltavo.app.core.model.feed.UserFeedTitleActionType
import co.jaltavo.app.core.ui.content.ContentLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class ProfileFeedMapUseCase(
    private val commentsRepository: FeedActions,
    private val reactionChangesUseCase: ReactionRepositoryHolder,
    private val undoReactionChangesUseCase: TitleRepositoryHolder,
    private val userProfileRepository: UserApi,
    private val feedRepository: FeedApi,
) {

    private val items = mutableListOf<FeedItem>()

    class ProfileFeedListUseCase(
        coroutineScope: CoroutineScope,
        private val type: ProfileFeedVerticalType,
        private val userHandle: String,
        private val commentsRepository: FeedActions,
        private val reactionChangesUseCase: ReactionRepositoryHolder,
        private val undoReactionChangesUseCase: TitleRepositoryHolder,
        private val feedRepository: FeedApi,
    ) : PageSource<FeedItem> {
        // Built with this instance as its page source, so its pages come from fetchPage.
        val feedLiveData: ContentLiveData<FeedItem> = ContentLiveData(coroutineScope, this)
        var feedItems: List<FeedItem>? = null

        // Four collections tied to coroutineScope. Each drops null emissions and hands every event
        // to a collector that holds this list use case.
        init {
            coroutineScope.launch {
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
                reactionChangesUseCase.repository.reactionChangesFlow()
                    .filter { it != null }
                    .collect(ProfileFeedRefreshCollector(this@ProfileFeedListUseCase))
            }
            coroutineScope.launch {
                undoReactionChangesUseCase.repository.undoneReactionChangesFlow()
                    .filter { it != null }
                    .collect(ProfileFeedCollector(this@ProfileFeedListUseCase))
            }
        }

        // Requests one page of this user's title actions for the vertical chosen by type. Filter
        // lists come from feedItems. While feedItems is null, or a derived list is empty, that
        // filter is sent as null, and pinnedAsWatchingAt falls back to PINNED_AS_WATCHING_ASC's
        // value.
        override suspend fun fetchPage(page: Int, cursor: String?) =
            feedRepository.submitFeedTitleAction(
                userHandle = userHandle,
                tabSection = when (type) {
                    // Every queued variant shares the QUEUED section. The flags and
                    // queueVerticalFilter below tell them apart.
                    ProfileFeedVerticalType.QUEUED_ALL, ProfileFeedVerticalType.QUEUED_SHARED, ProfileFeedVerticalType.QUEUED_FREE_FOR_ME, ProfileFeedVerticalType.QUEUED_PAID, ProfileFeedVerticalType.QUEUED_THEATERS, ProfileFeedVerticalType.QUEUED_SOON -> UserFeedTitleActionType.QUEUED
                    ProfileFeedVerticalType.WATCHED_ALL -> UserFeedTitleActionType.WATCHED
                    ProfileFeedVerticalType.WATCHED_LOVE -> UserFeedTitleActionType.LOVE
                    ProfileFeedVerticalType.WATCHED_LIKE -> UserFeedTitleActionType.LIKE
                    ProfileFeedVerticalType.WATCHED_MEH -> UserFeedTitleActionType.MEH
                    ProfileFeedVerticalType.WATCHED_DISLIKE -> UserFeedTitleActionType.DISLIKE
                    // This type has no section and is selected only through withReviews.
                    ProfileFeedVerticalType.WATCHED_WITH_REVIEW -> null
                },
                queueVerticalFilter = when (type) {
                    // Only these three types set a vertical filter; every other type sends null
                    // instead of a value.
                    ProfileFeedVerticalType.QUEUED_FREE_FOR_ME -> UserFeedTitleActionType.FREE
                    ProfileFeedVerticalType.QUEUED_PAID -> UserFeedTitleActionType.PAID
                    ProfileFeedVerticalType.QUEUED_THEATERS -> UserFeedTitleActionType.IN_THEATERS
                    else -> null
                }?.value,
                withReviews = type == ProfileFeedVerticalType.WATCHED_WITH_REVIEW,
                notReleased = type == ProfileFeedVerticalType.QUEUED_SOON,
                withAuthoredReviews = type == ProfileFeedVerticalType.QUEUED_SHARED,
                titleYears = feedItems?.let { FilterUtils.titleYears(it) }.takeIf { !it.isNullOrEmpty() },
                eventTypes = feedItems?.let { FilterUtils.eventTypes(it) }.takeIf { !it.isNullOrEmpty() },
                titleFormats = feedItems?.let { FilterUtils.titleFormats(it) }.takeIf { !it.isNullOrEmpty() },
                pinnedAsWatchingAt = feedItems?.let { FilterUtils.sort(it) }.takeIf { !it.isNullOrEmpty() }
                    ?: Sort.PINNED_AS_WATCHING_ASC.value,
                page = page,
                cursor = cursor
            )
    }
}
