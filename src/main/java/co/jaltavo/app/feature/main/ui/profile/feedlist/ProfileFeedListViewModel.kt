/*
 * Keeps the profile feed current by reloading it whenever related data changes. ContentLiveData is
 * built from the pager, and init then starts four coroutines in viewModelScope. Each coroutine
 * watches one repository flow and calls feedContent.refresh() when an update passes its filter.
 * Notifications, replies and reaction changes refresh only on SUCCESS, while undo updates refresh
 * only on SUCCESS with no reaction left.
 */
package co.jaltavo.app.feature.main.ui.profile.feedlist

import androidx.lifecycle.viewModelScope
import co.jaltavo.app.core.domain.feed.TitleFeedPager
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.content.ContentLiveData
import app.comments.data.CommentsRepositoryHandle
import app.comments.data.CommentRemovalUseCase
import app.comments.data.CommentReplyUseCase
import app.comments.data.CommentsRepositoryWrapper
import app.feed.FeedActions
import co.jaltavo.app.core.common.events.ActionState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import usecase.RepositoryHolder5
import usecase.TitleRepositoryHolder
import app.viewmodel2.RepositoryHolder

class ProfileFeedListViewModel(
    dataSource: TitleFeedPager,
    private val commentsRepository: CommentsRepositoryHandle,
    reactToComment: CommentReplyUseCase,
    removeCommentReaction: CommentRemovalUseCase,
    toggleCommentLikedUseCase: CommentsRepositoryWrapper,
    reportCommentUseCase: RepositoryHolder,
    deleteCommentUseCase: FeedActions,
    private val reactionChangesUseCase: RepositoryHolder5,
    private val undoReactionChangesUseCase: TitleRepositoryHolder
) : BaseViewModel() {
    /**
     * Declared above init on purpose: Kotlin runs initializers in textual order, so the collectors
     * below already find feedContent set.
     */
    val feedContent = ContentLiveData(viewModelScope, dataSource)

    init {
        // Separate launches are needed because collect suspends until its flow ends, so one shared
        // coroutine would never reach the later flows.
        viewModelScope.launch {
            commentsRepository.repository.notificationsFlow.collect(CommentsFilterCollector(FlowCollector {
                feedContent.refresh()
            }))
        }
        viewModelScope.launch {
            commentsRepository.repository.repliesFlow.collect(FeedFilterCollector(FlowCollector {
                feedContent.refresh()
            }))
        }
        viewModelScope.launch {
            reactionChangesUseCase.repository.observeReactions().collect(ReactionFilterCollector(FlowCollector {
                feedContent.refresh()
            }))
        }
        viewModelScope.launch {
            // A SUCCESS update whose content still has a reaction is skipped; only one with
            // content.reaction == null triggers a refresh.
            undoReactionChangesUseCase.repository.observeReactions()
                .filter { it.actionState == ActionState.SUCCESS && it.content.reaction == null }
                .collect { feedContent.refresh() }
        }
    }
}
