/*
 * Holds the state of an updates screen as five paged feed lists, loading the community and
 * following lists when it is created and the other three only on request. At creation it also
 * starts coroutines on viewModelScope that watch repository change streams and patch matching
 * items in the following and community lists: follow status inside suggested-user cards, title
 * reactions, comment text, comment reaction counts and deleted comments. A one-time fetch fills or
 * removes the suggested-friends card. Refresh, follow and the three release loaders run as action
 * objects that receive this view model, so they share its lists.
 */
package co.jaltavo.app.feature.updates.ui

import androidx.lifecycle.viewModelScope
import co.jaltavo.app.core.common.events.ActionState
import co.jaltavo.app.core.domain.feed.CommunityFeedPager
import co.jaltavo.app.core.domain.feed.FollowingFeedPager
import co.jaltavo.app.core.domain.profile.SuggestedUsersPager
import co.jaltavo.app.core.domain.userinfo.TrackUserInfoUseCase
import co.jaltavo.app.core.domain.userinfo.UserInfoFetchUseCase
import co.jaltavo.app.core.domain.userinfo.UserInfoSyncUseCase
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.comments.FeedItemType
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.buttons.QueueMediaButton
import co.jaltavo.app.core.ui.content.ContentLiveData
import app.comments.data.CommentRemovalUseCase
import app.comments.data.CommentReplyUseCase
import app.comments.data.CommentsRepositoryBinder
import app.comments.data.CommentsRepositoryHolder
import app.comments.data.CommentsRepositoryProvider
import app.comments.data.CommentsRepositoryWrapper
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import result.Result2
import ui.fragment.ReactionActions
import app.viewmodel2.RepositoryHolder
import usecases.GetVideoAutoplayUseCase
import usecase.HotComingSoonLoader
import usecase.HotNewReleasesLoader
import usecase.InTheatersLoader
import usecases.ReactionChangesUseCase
import usecase.ReactionUpdater
import usecase.TitleRepositoryHolder
import usecases.UndoReactionUseCase
import app.result2.UserStatusResult

/**
 * Many of the use cases are public vals, so the action objects built with this view model can
 * reach them; the private ones are used only by the observers and by playTitle.
 */
class UpdatesViewModel(
    followingFeed: FollowingFeedPager,
    communityFeed: CommunityFeedPager,
    hotNewReleasesFeed: HotNewReleasesLoader,
    hotComingSoonFeed: HotComingSoonLoader,
    inTheatersFeed: InTheatersLoader,
    private val creationReactionUseCase: ReactionUpdater,
    private val undoReactionUseCase: UndoReactionUseCase,
    val removeCommentReaction: CommentRemovalUseCase,
    val reactToComment: CommentReplyUseCase,
    val joinDiscordUseCase: UserInfoFetchUseCase,
    val suggestedFriendsUseCase: SuggestedUsersPager,
    val toggleUserStatusUseCase: TrackUserInfoUseCase,
    private val userStatusChangesUseCase: UserInfoSyncUseCase,
    private val reactionChangesUseCase: ReactionChangesUseCase,
    private val undoReactionChangesUseCase: TitleRepositoryHolder,
    val reportCommentUseCase: RepositoryHolder,
    val deleteCommentUseCase: CommentsRepositoryWrapper,
    private val deleteCommentChangesUseCase: CommentsRepositoryHolder,
    private val editCommentChangesUseCase: CommentsRepositoryProvider,
    private val feedReactionChangesUseCase: CommentsRepositoryBinder,
    getVideoAutoplayUseCase: GetVideoAutoplayUseCase,
) : BaseViewModel() {

    /**
     * Each list is bound to viewModelScope and gets the same 10. Only communityItems and
     * followingItems are loaded in init and updated by the observers below.
     */
    val communityItems =
        ContentLiveData(viewModelScope, communityFeed, 10)
    val followingItems =
        ContentLiveData(viewModelScope, followingFeed, 10)
    /**
     * The three release lists are filled only through loadOutNow, loadComingSoon and
     * loadInTheaters, and no observer changes them.
     */
    val hotNewReleasesItems =
        ContentLiveData(viewModelScope, hotNewReleasesFeed, 10)
    val hotComingSoonItems =
        ContentLiveData(viewModelScope, hotComingSoonFeed, 10)
    val inTheatersItems =
        ContentLiveData(viewModelScope, inTheatersFeed, 10)

    /**
     * Lazy, so the ReactionActions object is built on the first playTitle call and then reused for
     * every later one.
     */
    private val playerHolder by lazy {
        ReactionActions(undoReactionUseCase, creationReactionUseCase)
    }

    /**
     * Read once at construction, so a later change to the autoplay setting is not seen until a new
     * view model is made.
     */
    val videoAutoplayEnabled: Boolean = getVideoAutoplayUseCase.settingsRepository.isAutoplayEnabled()

    /**
     * The two loads are launched before the observers are started.
     */
    init {
        loadCommunity()
        loadFollowing()
        setupObserverEvents()
    }

    fun loadCommunity() {
        viewModelScope.launch {
            communityItems.load(false)
        }
    }

    fun loadFollowing() {
        viewModelScope.launch {
            followingItems.load(false)
        }
    }

    fun loadOutNow() = LoadOutNowAction(this)()

    fun loadComingSoon() = LoadComingSoonAction(this)()

    fun loadInTheaters() = LoadInTheatersAction(this)()

    /** The screen came back: the following and community lists load again from their first page. */
    fun refresh() {
        ResetFollowingItemsAction(this)()
        ResetCommunityItemsAction(this)()
    }

    fun followUser(user: User) = FollowUserAction(this, user)()

    /** The user took the Discord invitation: the connection is recorded, then the invitation rows go. */
    fun joinDiscord() = launchRequest({ JoinDiscordAction(this)() }, { UpdatesCallback(this, 0)(it) }, showLoading = false)

    private fun setupObserverEvents() {
        viewModelScope.launch {
            // Only successful status changes reach the lists, and both lists get the same status.
            userStatusChangesUseCase.repository.userStatusFlow()
                .filter { it.actionState == ActionState.SUCCESS }
                .map { it.content }
                .collect { status ->
                    updateItems(followingItems, status)
                    updateItems(communityItems, status)
                }
        }
        viewModelScope.launch {
            // Only saved reactions pass the filter; a removed one (null reaction) is left to the undo
            // observer below.
            reactionChangesUseCase.repository.observeReactions().filter { it.actionState == ActionState.SUCCESS && it.content.reaction != null }
                .collect {
                    val reactionResult = it.content.reaction
                    applyToItems(followingItems, it.content.titleId, reactionResult)
                    applyToItems(communityItems, it.content.titleId, reactionResult)
                }
        }
        viewModelScope.launch {
            editCommentChangesUseCase.repository.repliesFlow.filter { it.actionState != ActionState.SUCCESS }
                .collect { change ->
                    val request = change.content
                    // -1 marks "not found", both when no item has the comment id and when the list
                    // has no data yet; only a non-null item from getItemAt is replaced, with its
                    // content set to the new text.
                    val indexToUpdate =
                        followingItems.value.data?.indexOfFirst { it.id == request.id } ?: -1
                    val itemToUpdate = followingItems.getItemAt(indexToUpdate)
                    if (itemToUpdate != null) {
                        followingItems.setItemAt(
                            position = indexToUpdate,
                            item = itemToUpdate.copy(content = request.text),
                        )
                    }
                    // The same lookup is repeated for the community list, because one comment can
                    // be in both lists.
                    val indexToUpdate2 =
                        communityItems.value.data?.indexOfFirst { it.id == request.id } ?: -1
                    val itemToUpdate2 = communityItems.getItemAt(indexToUpdate2)
                    if (itemToUpdate2 != null) {
                        communityItems.setItemAt(
                            position = indexToUpdate2,
                            item = itemToUpdate2.copy(content = request.text),
                        )
                    }
                }
        }
        viewModelScope.launch {
            feedReactionChangesUseCase.repository.likesFlow.filter { it.actionState != ActionState.SUCCESS }
                .collect { reactionChange ->
                    val entity = reactionChange.content
                    // Only the first item with the comment id in each list gets the new reaction
                    // stats and this user's reaction id.
                    followingItems.replaceFirstMatching(
                        predicate = { it.id == entity.id },
                        transform = { item ->
                            item.copy(reactionStats = entity.reactionStats, myReactionId = entity.myReactionId)
                        },
                    )
                    communityItems.replaceFirstMatching(
                        predicate = { it.id == entity.id },
                        transform = { item ->
                            item.copy(reactionStats = entity.reactionStats, myReactionId = entity.myReactionId)
                        },
                    )
                }
        }
        viewModelScope.launch {
            // Only successful changes with no reaction pass, so every title this observer touches
            // gets a null reaction. For example, undoing a reaction on title "t1" clears the
            // reaction on every item in both lists whose title id is "t1".
            undoReactionChangesUseCase.repository.observeReactions().filter { it.actionState == ActionState.SUCCESS && it.content.reaction == null }
                .collect {
                    val reactionResult = it.content.reaction
                    applyToItems(followingItems, it.content.titleId, reactionResult)
                    applyToItems(communityItems, it.content.titleId, reactionResult)
                }
        }
        viewModelScope.launch {
            // Each deleted comment id is removed from both lists, including repeated entries of
            // it.
            deleteCommentChangesUseCase.repository.notificationsFlow
                .filter { it.actionState == ActionState.SUCCESS }
                .map { it.content.id }
                .collect { commentId ->
                    followingItems.removeAllMatching { it.id == commentId }
                    communityItems.removeAllMatching { it.id == commentId }
                }
        }
        viewModelScope.launch {
            // One page of at most three suggested users fills the first placeholder card.
            suggestedFriendsUseCase.apply { pageSize = 3 }.fetchPage(0, null).let {
                when (it) {
                    is Result2.Success -> {
                        val suggestedUsers = it.value.items
                        // With no suggestions, every suggested-friends card is dropped, so the
                        // list shows no empty card.
                        if (suggestedUsers.isEmpty()) {
                            followingItems.removeAllMatching { item ->
                                item.feedType == FeedItemType.SUGGESTED_FRIENDS
                            }
                        } else {
                            // Fill the first suggested-friends placeholder with at most three users
                            val indexToUpdate =
                                followingItems.value.data?.indexOfFirst { item ->
                                    item.feedType == FeedItemType.SUGGESTED_FRIENDS && item.suggestedUsers == null
                                } ?: -1
                            // The lookup runs once, so a placeholder that is not yet in
                            // followingItems when the page arrives stays unfilled.
                            val itemToUpdate = followingItems.getItemAt(indexToUpdate)
                            if (itemToUpdate != null) {
                                followingItems.setItemAt(
                                    position = indexToUpdate,
                                    item = itemToUpdate.copy(suggestedUsers = suggestedUsers.take(3)),
                                )
                            }
                        }
                    }

                    is Result2.Failure -> {
                        // A failed fetch also removes every suggested-friends card; other Result2
                        // cases leave the list as it is.
                        followingItems.removeAllMatching { item ->
                            item.feedType == FeedItemType.SUGGESTED_FRIENDS
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Finds the first item whose suggested users include params.userHandle and rewrites only that
     * user's status inside it. For example, a card with users u3, u7 and u9 and a status change
     * for u7 keeps u3 and u9 unchanged. Items with no suggested users never match.
     */
    private fun updateItems(
        items: ContentLiveData<FeedItem>,
        params: UserStatusResult,
    ) {
        // The index is only used to check that a matching item exists before the replace runs.
        val index = items.indexOfItem {
            it.suggestedUsers?.find {
                it.id == params.userHandle
            } != null
        }
        if (items.getItemAt(index) != null) {
            items.replaceFirstMatching(
                predicate = {
                    it.suggestedUsers?.find {
                        it.id == params.userHandle
                    } != null
                },
                transform = {
                    it.copy(
                        suggestedUsers = it.suggestedUsers?.map {
                            if (it.id == params.userHandle) {
                                it.copy(status = params.status)
                            } else it
                        },
                    )
                },
            )
        }
    }

    /**
     * Replaces every item in the list whose title id matches, because the same title can appear in
     * more than one feed item. Each title is rebuilt by Title.copyWithReaction with the given
     * reaction, which is null when a reaction is undone. Items with no title never match the
     * predicate.
     */
    private fun applyToItems(
        items: ContentLiveData<FeedItem>,
        titleId: String,
        reaction: Reaction?,
    ) {
        items.replaceAllMatching(
            predicate = { it.title?.id == titleId },
            transform = { item ->
                item.copy(title = item.title?.let { Title.copyWithReaction(reaction, it) })
            },
        )
    }

    /**
     * Passes the title's id and its current reaction, along with the button state and handler, to
     * the shared ReactionActions object.
     */
    fun playTitle(
        title: Title,
        action: QueueMediaButton.QueueState,
        handler: String?,
    ) {
        playerHolder.applyMediaButtonClick(title.id, title.reaction, action, handler)
    }

    companion object
}
