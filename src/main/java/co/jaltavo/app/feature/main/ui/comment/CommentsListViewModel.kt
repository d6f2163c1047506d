package co.jaltavo.app.feature.main.ui.comment

import androidx.lifecycle.viewModelScope
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.content.PaginatedContentLiveData
import app.comments.data.CommentRemovalUseCase
import app.comments.data.CommentReplyUseCase
import app.comments.data.TitleCommentsSource
import app.feed.FeedActions
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import app.feed.mapping.FeedItemMapper
import reporting.ReportCommentUseCase

class CommentsListViewModel(
    val dataSource: TitleCommentsSource,
    val commentsRepository: FeedActions,
    val reactToComment: CommentReplyUseCase,
    val removeCommentReaction: CommentRemovalUseCase,
    val reportCommentUseCase: ReportCommentUseCase,
) : BaseViewModel() {

    val contentLiveData = PaginatedContentLiveData(viewModelScope, dataSource, mapper = FeedItemMapper())

    /**
     * Each flow gets its own launch because collect suspends until its flow ends, so a second
     * collect in the same coroutine would never start. All four collectors stop when
     * viewModelScope is cancelled.
     */
    init {
        viewModelScope.launch {
            commentsRepository.feedFlow.collect {
                // Only the loaded item with the target comment's id is patched, and its reactions
                // are replaced as a whole.
                contentLiveData.updateItem(it.targetComment.id) {
                    copy(reactions = it.targetComment.reactions.toPostReactions())
                }
            }
        }

        viewModelScope.launch {
            commentsRepository.notificationsFlow.filter { it.isComment }.collect {
                // Clearing before update makes the list reload without stale comments.
                contentLiveData.clear()
                contentLiveData.update()
            }
        }

        viewModelScope.launch {
            commentsRepository.repliesFlow.filter { it.isComment }.collect {
                contentLiveData.clear()
                contentLiveData.update()
            }
        }

        viewModelScope.launch {
            commentsRepository.likesFlow.filter { it.isComment }.collect {
                // Like changes patch one item in place instead of reloading.
                contentLiveData.updateItem(it.id) {
                    copy(isLiked = it.isLiked, isDisliked = it.isDisliked)
                }
            }
        }
    }

    /**
     * Fetches with the same page size and the previous page token.
     */
    suspend fun onReplyPosted() =
        dataSource.fetchPage(contentLiveData.pageSize, contentLiveData.previousToken)
}
