/*
 * Backs a title preview screen by merging several independent loads into one TitlePreviewData held
 * in uiState. The constructor seeds the state with the given title and a loading comments state.
 * The init block then starts coroutines in viewModelScope. Each one fetches or observes one piece
 * (similar titles, community stats, the user's own review, a fresh copy of the title, feed stats,
 * reactions) and copies it into the current state. The comments list comes from commentsPager,
 * which feeds uiState as a MediatorLiveData source and is refreshed whenever comment
 * notifications, replies or likes emit a non-null value, or the screen resumes.
 */
package co.jaltavo.app.feature.main.ui.titlepreview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import co.jaltavo.app.core.analytics.events.ContentState
import co.jaltavo.app.core.analytics.events.LoadState
import co.jaltavo.app.core.domain.feed.FeedItemsUseCase
import co.jaltavo.app.core.domain.feed.FeedRepositoryHolderUseCase
import co.jaltavo.app.core.domain.feed.TitleFeedStatsUseCase
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.content.PaginatedContentLiveData
import co.jaltavo.app.core.ui.postreactionpopup.PostReactionsPopup
import app.feed.FeedActions
import app.comments.data.CommentRemovalUseCase
import app.comments.data.CommentReplyUseCase
import app.comments.data.FollowingCommentsSource
import app.feed.mapping.FeedItemMapper
import app.feed.mapping.ReactionKeyMapper
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import result.exceptionOf as failureCause
import result.isSuccess
import result.successValue
import app.sorting2.OwnReviewPostItemMapper
import app.viewmodel2.RepositoryHolder
import app.api.TitlesRepository
import usecases.UndoReactionUseCase as FeedScrollListener
import usecase.ReactionUpdater
import usecase.TitleIdLoader
import usecase.TitleRepositoryHolder
import usecase.ReactionUpdater as TitleUseCase
import usecases.GetVideoAutoplayUseCase as VideoAutoplayUseCase
import ui.fragment.ReactionActions

class TitlePreviewViewModel(
    title: Title,
    val titleId: String?,
    private val similarTitlesUseCase: TitleIdLoader,
    val titleCommentsUseCase: FollowingCommentsSource,
    private val titleFeedStatsUseCase: TitleFeedStatsUseCase,
    private val lastFeedUseCase: FeedItemsUseCase,
    private val titlesRepository: TitlesRepository,
    private val titleUseCase: TitleUseCase,
    private val creationReactionUseCase: ReactionUpdater,
    private val undoReactionUseCase: FeedScrollListener,
    private val commentsRepository: FeedActions,
    private val reactToComment: CommentReplyUseCase,
    private val removeCommentReaction: CommentRemovalUseCase,
    private val communityCommentsFeedStatsUseCase: FeedRepositoryHolderUseCase,
    private val undoReactionChangesUseCase: TitleRepositoryHolder,
    private val reportCommentUseCase: RepositoryHolder,
    getVideoAutoplayUseCase: VideoAutoplayUseCase
) : BaseViewModel() {

    /**
     * Created on first access, so the reaction use cases are only wrapped once the screen asks for
     * this object.
     */
    val component by lazy { ReactionActions(undoReactionUseCase, creationReactionUseCase) }

    val commentsPager = PaginatedContentLiveData(
        scope = viewModelScope,
        paginationUseCase = titleCommentsUseCase,
        mapper = FeedItemMapper()
    )

    /**
     * Starts with the constructor's title and a Loading comments state, so the screen has
     * something to draw before any coroutine finishes; every later update goes through copy, so
     * fields set by other loaders are kept.
     */
    val uiState: MediatorLiveData<TitlePreviewData> = MediatorLiveData<TitlePreviewData>().apply {
        value = TitlePreviewData(
            title = title,
            commentsState = ContentState(LoadState.Loading)
        )
    }

    /**
     * Read once when the view model is built; a later settings change does not reach this field.
     */
    val videoAutoplay: Boolean =
        getVideoAutoplayUseCase.settingsRepository.isAutoplayEnabled()

    /**
     * The title's trailer starts muted.
     */
    var isMuted = true

    init {
        // Each pager emission replaces only commentsState, leaving the title, stats and review as
        // they are.
        uiState.addSource(commentsPager) { commentsState ->
            uiState.value = uiState.value?.copy(commentsState = commentsState)
        }

        // The loads below run as separate coroutines and can finish in any order; each reads
        // uiState.value when it completes rather than earlier, which keeps results other loaders
        // wrote in between.
        viewModelScope.launch {
            val result = similarTitlesUseCase.repository.searchSimilarTitles(
                similarTitlesUseCase.count,
                similarTitlesUseCase.titleId
            )
            if (result.isSuccess()) {
                // Nothing is written if the state is null; a failure only prints the stack trace,
                // and similarTitles keeps its previous value.
                uiState.value?.let { uiState.value = it.copy(similarTitles = result.successValue()) }
            } else {
                result.failureCause().printStackTrace()
            }
        }

        viewModelScope.launch {
            val result = communityCommentsFeedStatsUseCase.repository.communityCommentsFeedStats(title.id)
            if (result.isSuccess()) {
                uiState.value?.let { uiState.value = it.copy(communityCommentsFeedStats = result.successValue()) }
            } else {
                result.failureCause().printStackTrace()
            }
        }

        viewModelScope.launch {
            val result = lastFeedUseCase.repository.getMyLastFeedForTitle(title.id)
            if (result.isSuccess()) {
                val ownReviewItem = OwnReviewPostItemMapper.mapToOwnReviewItem(result.successValue())
                uiState.value = uiState.value?.copy(myReview = ownReviewItem)
            } else {
                // On failure, myReview is cleared to null rather than left as it was.
                uiState.value = uiState.value?.copy(myReview = null)
            }
        }

        viewModelScope.launch {
            // Replaces the seeded title with the fetched one; on failure the seeded title stays
            // and nothing is reported.
            val result = titleUseCase.repository.getTitle(title.id)
            if (result.isSuccess()) {
                uiState.value = uiState.value?.copy(title = result.successValue())
            }
        }

        viewModelScope.launch {
            titlesRepository.observeReactions().map { it.content }.collect { action ->
                if (action.titleId == title.id) applyTitleReaction(action.reaction)
            }
        }

        viewModelScope.launch {
            // Emissions with an empty titleId are dropped; the rest go to the main title when the
            // id matches it, otherwise to the similar-titles list, where an id that matches no
            // entry changes nothing.
            undoReactionChangesUseCase.repository.observeReactions().map { SimilarTitleAction(it.content.titleId, it.content.reaction) }
                .filter { it.titleId.isNotEmpty() }
                .collect { action ->
                    if (action.titleId == title.id) applyTitleReaction(action.reaction)
                    else updateSimilarTitle(action)
                }
        }

        viewModelScope.launch {
            val result = titleFeedStatsUseCase(title.id)
            if (result.isSuccess()) {
                uiState.value = uiState.value?.copy(feedStats = result.successValue())
            }
        }

        viewModelScope.launch {
            // The three comment flows only act as triggers: any non-null emission reloads the
            // whole comment list, whatever the emitted value holds.
            commentsRepository.notificationsFlow
                .filter { it != null }
                .collect { commentsPager.refresh() }
        }

        viewModelScope.launch {
            commentsRepository.repliesFlow
                .filter { it != null }
                .collect { commentsPager.refresh() }
        }

        viewModelScope.launch {
            commentsRepository.likesFlow
                .filter { it != null }
                .collect { commentsPager.refresh() }
        }
    }

    /**
     * Rebuilds the similar-titles list with only the entry whose id matches changed; a null list
     * stays null.
     */
    fun updateSimilarTitle(reactionData: SimilarTitleAction) {
        uiState.value?.let { state ->
            uiState.value = state.copy(
                similarTitles = state.similarTitles?.map {
                    if (reactionData.titleId == it.id) Title.copyWithReaction(reactionData.reaction, it)
                    else it
                }
            )
        }
    }

    fun toggleCommentReaction(
        feedItem: FeedItem,
        it: PostReactionsPopup.Reactions
    ) {
        // Choosing the reaction already set removes it, so a second tap on the same reaction
        // toggles it off; any other choice sends the new key, e.g. switching from one reaction to
        // another posts the new key with no separate removal call here.
        if (feedItem.myReactionId == ReactionKeyMapper.toKey(it)) {
            removeCommentReaction(feedItem)
        } else {
            reactToComment(
                feedItem = feedItem,
                text = ReactionKeyMapper.toKey(it)
            )
        }
    }

    fun applyTitleReaction(reaction: Reaction?) {
        // Does nothing when there is no state or no title yet.
        uiState.value?.title?.let { title ->
            uiState.value = uiState.value?.copy(
                title = Title.copyWithReaction(reaction, title)
            )
        }
    }

    /**
     * The screen resuming reloads the comments, so changes made on other screens show up.
     */
    fun onLifecycleEvent(event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) commentsPager.refresh()
    }

    fun retry() = commentsPager.retry()

    /**
     * Asks the pager to load with refreshing = false; reloading from the start goes through
     * refresh() instead.
     */
    fun loadNextPage() = commentsPager.load(refreshing = false)

    /**
     * Neither this nor reportFeedItem changes uiState directly; the shown list only changes when
     * the pager next emits.
     */
    fun deleteFeedItem(feedItem: FeedItem) = commentsRepository.deleteComment(feedItem)

    fun reportFeedItem(feedItem: FeedItem) = reportCommentUseCase.repository.reportComment(feedItem.id)
}
