/*
 * Drives a profile screen for either the signed-in user or the user named by handle. It loads the
 * profile, builds one feed per feed type, fetches feed stats and publishes the results through
 * LiveData and single-shot events. The init block subscribes to several change streams: user
 * status, streaming providers, country, profile edits, game invites and reactions. Most of these
 * re-run loadProfile or a narrower reload. loadProfile is the hub: it replaces the feeds'
 * coroutine scope, rebuilds profileFeedMapUseCase.items and uses shouldLoadStats to decide whether
 * stats are fetched again. Stats results leave through EventBus, not through this class's
 * LiveData.
 */
package co.jaltavo.app.feature.main.ui.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.DefaultLifecycleObserver
import actions.ActionUpdate
import app.activity.GameEvent
import app.result2.UpdateReactionResult
import result.Result as ShareResult
import result.Result2 as ApiResult
import result.successValue as requireValue
import usecases.ReactionChangesUseCase
import changes.StreamingProvidersChangesUseCase
import usecase.TitleRepositoryHolder as UndoReactionChangesUseCase
import co.jaltavo.app.core.analytics.events.LoadState
import co.jaltavo.app.core.common.events.ActionState
import co.jaltavo.app.core.data.push.PushPrefs as PushCounter
import co.jaltavo.app.core.domain.feed.FollowingFeedUseCase as FeedsStatsUseCase
import co.jaltavo.app.core.domain.profile.ProfileUpdatesUseCase as EditProfileChangesUseCase
import co.jaltavo.app.core.domain.profile.UserEventsUseCase as QueuePointsChangeUseCase
import co.jaltavo.app.core.domain.profile.UpdateProfileUseCase
import co.jaltavo.app.core.domain.userinfo.UserInfoClearUseCase as ToggleBlockUserUseCase
import co.jaltavo.app.core.domain.userinfo.TrackUserInfoUseCase as ToggleUserStatusUseCase
import co.jaltavo.app.core.domain.userinfo.UserInfoSyncUseCase as UserStatusChangesUseCase
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.common.Filter
import co.jaltavo.app.core.model.feed.FeedStats
import co.jaltavo.app.core.model.share.ShareType
import co.jaltavo.app.core.model.swipewithfriends.Game
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.content.ContentLiveData
import co.jaltavo.app.core.model.userprofile.ShareContent
import co.jaltavo.app.core.model.userprofile.ShareTarget
import co.jaltavo.app.core.model.userprofile.UserEventType
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.SingleLiveEvent
import co.jaltavo.app.core.ui.postreactionpopup.PostReactionsPopup
import app.comments.data.CommentsRepositoryWrapper as DeleteCommentUseCase
import app.comments.data.CommentReplyUseCase as ReactToComment
import app.comments.data.CommentRemovalUseCase as RemoveCommentReaction
import app.comments.data.CommentsRepositoryHandle as ToggleCommentLikedUseCase
import country.CountryChangesUseCase
import app.share.ShareEvent as ShareEventProperties
import app.share.UserEvent
import events.EventBus
import filter.durationIds as toGenreQuery
import filter.qualityIds as toMediaTypeQuery
import filter.actionIds as toProviderQuery
import filter.sortIds as toSortQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.feed.mapping.ReactionKeyMapper as ReactionKeys
import app.viewmodel2.RepositoryHolder as ReportCommentUseCase
import app.repository.holder.RepositoryHolder as ShareUseCase
import app.share.social.ShareHelper as ShareUtils
import app.repository.usecase.RepositoryHolder as JoinGameUseCase
import app.repository.usecase.RepositoryCaller as StateUseCaseStack
import app.repository.usecase.SyncState as SwipeWithFriendsGameState
import app.push.PushDataSource as SwipeWithFriendsRepository
import app.user.api.UserApi as ProfileRepository
import repository.UserEventRepository

/**
 * The opt-in is needed for flatMapLatest in the user-status pipeline in init.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ProfileViewModel(
    private val handle: String?,
    val repository: ProfileRepository,
    private val userStatusChangesUseCase: UserStatusChangesUseCase,
    val toggleUserStatusUseCase: ToggleUserStatusUseCase,
    private val toggleBlockUserUseCase: ToggleBlockUserUseCase,
    private val statsUseCase: FeedsStatsUseCase,
    private val queuePointsChangeUseCase: QueuePointsChangeUseCase,
    val updateProfileUseCase: UpdateProfileUseCase,
    private val streamingProvidersChangesUseCase: StreamingProvidersChangesUseCase,
    private val countryChangesUseCase: CountryChangesUseCase,
    private val pushCounter: PushCounter,
    private val editProfileChangesUseCase: EditProfileChangesUseCase,
    val shareUtils: ShareUtils,
    private val shareUseCase: ShareUseCase,
    private val swipeWithFriendsRepository: SwipeWithFriendsRepository,
    private val joinGameUseCase: JoinGameUseCase,
    private val stateStackUseCase: StateUseCaseStack,
    private val swipeWithFriendsGameState: SwipeWithFriendsGameState,
    val userEventRepository: UserEventRepository,
    private val removeCommentReaction: RemoveCommentReaction,
    val toggleCommentLikedUseCase: ToggleCommentLikedUseCase,
    val reportCommentUseCase: ReportCommentUseCase,
    val deleteCommentUseCase: DeleteCommentUseCase,
    val profileFeedMapUseCase: ProfileFeedMapUseCase,
    private val reactToComment: ReactToComment,
    private val reactionChangesUseCase: ReactionChangesUseCase,
    private val undoReactionChangesUseCase: UndoReactionChangesUseCase
) : BaseViewModel(), DefaultLifecycleObserver {
    // Holds the loaded user, or a Loading or Error state while no user has been loaded yet.
    val profileState = MutableLiveData<ProfileState>()
    val gameState = MutableLiveData<Game?>()
    private val statsEvents = MutableSharedFlow<Int>()
    val statsEventsReadOnly = statsEvents.asSharedFlow()

    val feedState = MutableLiveData<List<Filter>>()

    // Rebuilt on every successful loadProfile, with one ContentLiveData per feed type built there.
    val profileFeeds = MutableLiveData<Map<ProfileFeedVerticalType, ContentLiveData<FeedItem>>>()
    // Scope of the current feeds' work, cancelled when loadProfile builds new feeds.
    private var feedsScope: CoroutineScope? = null
    val postReactions = SingleLiveEvent<Unit>()
    // Emits true while the stored push count is above zero. distinctUntilChanged means observers
    // see only switches, so counts of 3 and then 5 produce a single true.
    val pushCount = pushCounter.storage.observeInt()
        .map { it > 0 }
        .distinctUntilChanged()
        .asLiveData()
    // Starts true so the first successful load fetches stats. It is set again when the loaded
    // handle changes or a profile edit arrives, and cleared right after loadFeedsStats is started.
    private var shouldLoadStats = true

    // Receives the undo-reaction updates from the last collector in init, passed through
    // unchanged.
    val feedActions = SingleLiveEvent<ActionUpdate<UpdateReactionResult>>()
    // Carries each share link produced by onShareTapped.
    val shareActions = SingleLiveEvent<String>()

    // loadProfile runs first, so the Loading state and the fetch start before any listener is
    // attached.
    init {
        loadProfile()
        // For the own profile, the cached current user is shown at once, so the screen is not
        // empty while the fetch runs.
        if (isCurrentUser()) {
            repository.getCurrentUser()?.let {
                profileState.value = ProfileState(user = it)
            }

            // Each emission from the queue store reloads the profile without a loading indicator
            // and without rebuilding the feeds.
            viewModelScope.launch {
                queuePointsChangeUseCase.userEventRepository
                    .queueStoreFlow()
                    .collect { reloadCachedProfile() }
            }
        }

        // Status changes are ignored until a user has been loaded. Only changes for the own
        // profile or for this handle pass. flatMapLatest cancels a fetch still in flight when a
        // newer status arrives, so with two quick changes only the second fetch's user is shown.
        // Failed fetches are dropped, so the last user stays on screen.
        viewModelScope.launch {
            userStatusChangesUseCase
                .repository
                .userStatusFlow()
                .filter { profileState.value?.user != null }
                .map { it.content }
                .filter { status -> isCurrentUser() || status.userHandle == handle }
                .flatMapLatest { status ->
                    if (isCurrentUser()) {
                        // A one-shot flow, so flatMapLatest can cancel the fetch if it is
                        // superseded.
                        flow { emit(repository.fetchProfile()) }
                    } else {
                        flow { emit(repository.checkEmail(status.userHandle)) }
                    }
                }
                .filter { it is ApiResult.Success }
                .map { it.requireValue() }
                .collect { user ->
                    profileState.value = ProfileState(user = user)
                }
        }

        // A successful streaming-provider change reloads the whole profile and its feeds.
        viewModelScope.launch {
            streamingProvidersChangesUseCase
                .repository
                .observeUser()
                .filter { it.actionState == ActionState.SUCCESS }
                .collect { loadProfile() }
        }

        // Only true emissions trigger a reload.
        viewModelScope.launch {
            countryChangesUseCase
                .observeCountryChanges()
                .filter { it }
                .collect { loadProfile() }
        }

        // Ignored until a user is loaded. Otherwise stats are forced to reload together with the
        // profile.
        viewModelScope.launch {
            editProfileChangesUseCase.sharedFlow.collect {
                profileState.value?.user?.let {
                    shouldLoadStats = true
                    loadProfile()
                }
            }
        }

        // Only GameInvite events pass, and each one joins the game by its id.
        viewModelScope.launch {
            swipeWithFriendsRepository.observeState().filterIsInstance<GameEvent.GameInvite>().collect { invite ->
                loadGameData(invite.gameId)
            }
        }

        // Each filter list posted to EventBus.feedState refetches stats for the loaded user with
        // those filters.
        viewModelScope.launch {
            EventBus.feedState.collect { updateFeedStats(it) }
        }

        // A successful reaction with a non-null reaction counts as a newly set reaction and fires
        // postReactions.
        viewModelScope.launch {
            reactionChangesUseCase
                .repository
                .observeReactions()
                .filter { it.actionState == ActionState.SUCCESS && it.content.reaction != null }
                .collect { postReactions.value = Unit }
        }

        // A successful update whose reaction is null counts as an undo and is forwarded to
        // feedActions as-is.
        viewModelScope.launch {
            undoReactionChangesUseCase
                .repository
                .observeReactions()
                .filter { it.actionState == ActionState.SUCCESS && it.content.reaction == null }
                .collect { feedActions.value = it }
        }
    }

    // Unless force is true, this returns when the stored timestamp is at most 60,000 ms old. For
    // example, with a timestamp of 1,000,000 and a current time of 1,050,000, the difference is
    // 50,000, so nothing happens. Otherwise it clears pending, stamps the current time and runs
    // the state stack. A second non-forced call within a minute is therefore skipped.
    fun clearGame(force: Boolean) {
        if (!force && System.currentTimeMillis() - swipeWithFriendsGameState.timestamp <= 60_000L) {
            return
        }
        swipeWithFriendsGameState.apply {
            pending = false
            timestamp = System.currentTimeMillis()
        }
        viewModelScope.launch {
            stateStackUseCase.runWithDefaults(true, true)
        }
    }

    // A missing handle means the signed-in user's own profile.
    fun isCurrentUser() = handle == null || repository.isUsernameAvailable(handle)

    // The success path rebuilds all feeds, so every caller pays for a full feed rebuild, not just
    // a user refresh.
    fun loadProfile() {
        viewModelScope.launch {
            // Loading is shown only when no user is on screen, so refreshes keep the current user
            // visible.
            if (profileState.value?.user == null) {
                profileState.value = ProfileState(loadState = LoadState.Loading)
            }
            // When the handle is null, isCurrentUser() is true. The else branch therefore runs
            // only with a non-null handle.
            val result = if (isCurrentUser()) {
                repository.fetchProfile()
            } else {
                repository.checkEmail(handle!!)
            }
            when (result) {
                is ApiResult.Success -> {
                    val user = result.requireValue()!!
                    val userHandle = user.handle
                    // Decided from the fetched user's handle, not from the constructor handle. It
                    // controls whether the QUEUED_SHARED feed is built.
                    val isOwnProfile = profileFeedMapUseCase.userProfileRepository.isUsernameAvailable(userHandle)
                    // Cleared before rebuilding so feeds of an earlier load do not remain in the
                    // list.
                    profileFeedMapUseCase.items.clear()
                    // Cancelling the old scope stops work of the feeds being replaced.
                    feedsScope?.cancel()
                    // The SupervisorJob is a child of the view model's Job, so the feeds end with
                    // the view model, and a failure in one feed does not cancel its siblings.
                    val feedScope = CoroutineScope(viewModelScope.coroutineContext + SupervisorJob(viewModelScope.coroutineContext[Job]))
                    feedsScope = feedScope
                    // One feed is built per enum entry. On the own profile QUEUED_SHARED is left
                    // out, so N entries give N-1 feeds.
                    ProfileFeedVerticalType.entries
                        .filterNot { isOwnProfile && it == ProfileFeedVerticalType.QUEUED_SHARED }
                        .forEach { type ->
                            profileFeedMapUseCase.items.add(
                                ProfileFeedMapUseCase.ProfileFeedListUseCase(
                                    feedScope,
                                    type,
                                    userHandle,
                                    profileFeedMapUseCase.commentsRepository,
                                    profileFeedMapUseCase.reactionChangesUseCase,
                                    profileFeedMapUseCase.undoReactionChangesUseCase,
                                    profileFeedMapUseCase.feedRepository
                                )
                            )
                        }
                    // Keyed by type, so each type maps to exactly one feed.
                    profileFeeds.value = profileFeedMapUseCase.items.associate { it.type to it.feedLiveData }
                    // Compared before the state is replaced on the next line, because the check
                    // needs the previously shown user.
                    if (profileState.value?.user?.handle != user.handle) {
                        shouldLoadStats = true
                    }
                    profileState.value = ProfileState(user = user)
                    // The stats call receives the fetched user's isCurrentUser flag.
                    if (shouldLoadStats) {
                        loadFeedsStats(user.handle, user.isCurrentUser)
                        shouldLoadStats = false
                    }
                }
                is ApiResult.Failure -> {
                    // An error is shown only if no user is on screen. Otherwise a failed refresh
                    // leaves the stale user in place without notice.
                    if (profileState.value?.user == null) {
                        val type = errorMapper.toErrorType(result.throwable)
                        profileState.value = ProfileState(loadState = LoadState.Error(type))
                    }
                }
            }
        }
    }

    // Stats are published first, then the filter list used, with null filters sent as an empty
    // list.
    fun loadFeedsStats(handle: String, isMe: Boolean, filters: List<Filter>? = null) {
        launchRequest(
            request = { fetchFeedsStats(handle, isMe, filters) },
            onSuccess = { stats ->
                viewModelScope.launch {
                    EventBus.feedItems.emit(stats as FeedStats)
                    EventBus.feedState.emit(filters ?: emptyList())
                }
            },
            showLoading = true
        )
    }

    // Does nothing when no user is loaded. It shows no loading indicator and publishes only stats,
    // not filters.
    fun updateFeedStats(filters: List<Filter>) {
        val user = profileState.value?.user ?: return
        launchRequest(
            request = { fetchFeedsStats(user.handle, user.isCurrentUser, filters) },
            onSuccess = { stats ->
                viewModelScope.launch {
                    EventBus.feedItems.emit(stats as FeedStats)
                }
            },
            showLoading = false
        )
    }

    // Empty filter query parts are sent as absent.
    private suspend fun fetchFeedsStats(
        handle: String,
        isMe: Boolean,
        filters: List<Filter>?
    ): ApiResult<FeedStats> =
        statsUseCase.repository.feedStats(
            handle,
            isMe,
            filters?.toMediaTypeQuery()?.ifEmpty { null },
            filters?.toGenreQuery()?.ifEmpty { null },
            filters?.toProviderQuery()?.ifEmpty { null },
            filters?.toSortQuery()?.ifEmpty { null }
        )

    // Joins the game and puts the returned game into gameState through launchRequest's success
    // callback.
    fun loadGameData(gameId: Int) {
        launchRequest(
            request = { joinGameUseCase.repository.joinGame(gameId) },
            onSuccess = { game -> gameState.value = game as Game? },
            showLoading = true
        )
    }

    // Uses the same own-or-other branch as loadProfile. It only replaces the user, without
    // touching the feeds or stats and without a loading state.
    fun reloadCachedProfile() {
        launchRequest(
            request = {
                if (isCurrentUser()) {
                    repository.fetchProfile()
                } else {
                    repository.checkEmail(handle!!)
                }
            },
            onSuccess = { user -> profileState.value = ProfileState(user = user as User?) },
            showLoading = false
        )
    }

    // The handle parameter shadows the constructor handle and is what gets shared. ShareResult is
    // mapped to ApiResult so launchRequest can handle it. On success the link is posted first,
    // then the share event is sent.
    fun onShareTapped(handle: String) {
        // This requires a loaded profile: the non-null assertion throws if none is shown. The link
        // type follows the loaded user's isCurrentUser.
        launchRequest(
            request = {
                val user = profileState.value?.user!!
                val type = if (user.isCurrentUser) ShareType.ME else ShareType.USER
                when (val link = shareUseCase.repository.share(handle, type, null)) {
                    is ShareResult.Success -> ApiResult.Success(link.data)
                    is ShareResult.Failure -> ApiResult.Failure(link.error)
                }
            },
            onSuccess = { link ->
                shareActions.value = link as String
                sendShareEvent()
            },
            showLoading = true
        )
    }

    // The link type follows isCurrentUser(), as in sendShareEvent.
    suspend fun createShareLink(handle: String): ApiResult<String> {
        val type = if (isCurrentUser()) ShareType.ME else ShareType.USER
        // This maps the share call's result the same way onShareTapped does, but hands the result
        // to the caller instead of posting it.
        return when (val link = shareUseCase.repository.share(handle, type, null)) {
            is ShareResult.Success -> ApiResult.Success(link.data)
            is ShareResult.Failure -> ApiResult.Failure(link.error)
        }
    }

    // Fire-and-forget in viewModelScope. The target is always ShareTarget.OTHER.
    fun sendShareEvent() {
        viewModelScope.launch {
            // The event content follows isCurrentUser(), not the loaded user's isCurrentUser.
            val content = if (isCurrentUser()) ShareContent.MY_PROFILE else ShareContent.USERS_PROFILE
            userEventRepository.sendUserEvent(
                UserEvent(UserEventType.SHARE, ShareEventProperties(ShareTarget.OTHER, content))
            )
        }
    }

    fun setPushSystemPermissionDenied(denied: Boolean) {
        // Kept as text under its own key; false is stored, not removed.
        pushCounter.storage.putString("push_system_permission_denied", denied.toString())
    }

    // Acts as a toggle. Choosing the reaction the item already has removes it, and any other
    // choice sets the new key in its place.
    fun onReactionSelected(
        feedItem: FeedItem,
        it: PostReactionsPopup.Reactions
    ) {
        // A match means the chosen key equals myReactionId. The method returns after removing, so
        // no new reaction is sent.
        if (feedItem.myReactionId == ReactionKeys.toKey(it)) {
            removeCommentReaction(feedItem)
            return
        }
        reactToComment(feedItem, ReactionKeys.toKey(it))
    }
}
