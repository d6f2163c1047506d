/*
 * Holds the paginated comment list for one title and keeps it in step with the feed actions
 * repository. Pages load from the title comments source and are mapped through FeedItemMapper;
 * four coroutines in the view model scope then watch the repository's flows while the view model
 * lives, replacing single items on item and like updates and refreshing the whole list on
 * notification and reply actions. Fragments and click handlers reach the repository and use cases
 * through the public constructor properties.
 */
package co.jaltavo.app.feature.main.ui.comment

import androidx.lifecycle.viewModelScope
import co.jaltavo.app.core.common.events.ActionState
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.content.PaginatedContentLiveData
import app.comments.data.CommentRemovalUseCase
import app.comments.data.CommentReplyUseCase
import app.comments.data.TitleCommentsSource
import app.feed.FeedActions
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import app.feed.mapping.FeedItemMapper
import app.viewmodel2.RepositoryHolder as ReportCommentUseCase

class CommentsListViewModel(
    val dataSource: TitleCommentsSource,
    val commentsRepository: FeedActions,
    val reactToComment: CommentReplyUseCase,
    val removeCommentReaction: CommentRemovalUseCase,
    val reportCommentUseCase: ReportCommentUseCase,
) : BaseViewModel() {

    val contentLiveData = PaginatedContentLiveData(viewModelScope, dataSource, mapper = FeedItemMapper())

    init {
        viewModelScope.launch {
            commentsRepository.feedFlow.collect {
                // Only the loaded item with the updated comment's id is replaced, by the comment
                // mapped anew.
                update -> contentLiveData.replaceFirstMatching({ it.feedItem.id == update.content.id }) { FeedItemMapper().transform(update.content) }
            }
        }

        viewModelScope.launch {
            // Both in-progress and successful notification events refresh, so a single action can
            // reload the list twice.
            commentsRepository.notificationsFlow.filter { it.actionState == ActionState.IN_PROGRESS || it.actionState == ActionState.SUCCESS }.collect {
                // Refreshing clears the list first, so it reloads without stale comments.
                contentLiveData.refresh()
            }
        }

        viewModelScope.launch {
            // Replies refresh only when an action starts, not when it succeeds.
            commentsRepository.repliesFlow.filter { it.actionState == ActionState.IN_PROGRESS }.collect {
                contentLiveData.refresh()
            }
        }

        viewModelScope.launch {
            // Like events in any state other than in-progress are ignored.
            commentsRepository.likesFlow.filter { it.actionState == ActionState.IN_PROGRESS }.collect {
                // Like changes replace one item in place instead of reloading.
                update -> contentLiveData.replaceFirstMatching({ it.feedItem.id == update.content.id }) { FeedItemMapper().transform(update.content) }
            }
        }
    }

    /**
     * Fetches the page at the previous token using the list's page size and returns it to the
     * caller; nothing here writes the result into contentLiveData.
     */
    suspend fun onReplyPosted() =
        dataSource.fetchPage(contentLiveData.pageSize, contentLiveData.previousToken)
}
