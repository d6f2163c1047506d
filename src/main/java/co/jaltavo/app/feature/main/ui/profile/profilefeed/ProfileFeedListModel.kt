/*
 * Wires a profile feed's paged content to comment, reply and reaction streams. Construction builds
 * a ContentLiveData over the pager, then launches five coroutines in the given scope. Four pass a
 * stream to a collector that holds this model, and the fifth combines loading flags. All of them
 * run until the scope is cancelled.
 */
package co.jaltavo.app.feature.main.ui.profile.profilefeed

import androidx.lifecycle.asFlow
import co.jaltavo.app.core.domain.feed.TitleFeedPager
import co.jaltavo.app.core.ui.content.ContentLiveData
import app.comments.data.CommentRemovalUseCase
import app.comments.data.CommentReplyUseCase
import app.comments.data.CommentsRepositoryHandle
import app.comments.data.CommentsRepositoryWrapper
import app.feed.FeedActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import usecase.RepositoryHolder5
import usecase.TitleRepositoryHolder
import app.viewmodel2.RepositoryHolder
import co.jaltavo.app.core.common.events.ActionState

public class ProfileFeedListModel(
  private val scope: CoroutineScope,
  dataSource: TitleFeedPager,
  private val commentsRepository: FeedActions,
  reactToComment: CommentReplyUseCase,
  removeCommentReaction: CommentRemovalUseCase,
  toggleCommentLikedUseCase: CommentsRepositoryHandle,
  reportCommentUseCase: RepositoryHolder,
  deleteCommentUseCase: CommentsRepositoryWrapper,
  private val reactionChangesUseCase: RepositoryHolder5,
  private val undoReactionChangesUseCase: TitleRepositoryHolder,
) {
  /**
   * Initialized before init runs because property initializers and init blocks execute in textual
   * order, so feed.asFlow() below sees a constructed object.
   */
  public val feed = ContentLiveData(scope, dataSource)

  init {
    // Each launch collects independently, so a slow or failing stream does not block the others.
    scope.launch {
      ProfileFeedPostFlow(commentsRepository.notificationsFlow)
        .collect(collector = ProfileFeedCommentsCollector<Any>(this@ProfileFeedListModel))
    }

    scope.launch {
      ProfileFeedEventFlow(commentsRepository.repliesFlow)
        .collect(collector = ProfileFeedEventCollector<Any>(this@ProfileFeedListModel))
    }

    scope.launch {
      ProfileFeedStateFlow(reactionChangesUseCase.repository.observeReactions())
        .collect(collector = ProfileFeedRefreshCollector<Any>(this@ProfileFeedListModel))
    }

    scope.launch {
      // Only successful actions whose content reaction is null reach the reload collector; any
      // other action state, or a non-null reaction, is dropped.
      undoReactionChangesUseCase.repository.observeReactions()
        .filter { it.actionState == ActionState.SUCCESS && it.content.reaction == null }
        .collect(
          collector = ProfileFeedReloadCollector<Any>(
            this@ProfileFeedListModel
          )
        )
    }

    scope.launch {
      val isRefreshingFlow = ProfileFeedFlagFlow(feed.asFlow())

      // Each pending-event source starts out as "not loading".
      val postCommentLoading = ProfileFeedLoadingFlow(commentsRepository.notificationsFlow)
        .onStart {
          // Without this seed, combine would emit nothing until every source had produced its
          // first value.
          emit(false)
        }

      val submitReplyLoading = ProfileFeedRefreshingFlow(commentsRepository.repliesFlow)
        .onStart {
          emit(false)
        }

      val reactionLoading = ProfileFeedEmptyFlow(reactionChangesUseCase.repository.observeReactions())
        .onStart {
          emit(false)
        }

      // Yields true while any flag is true; distinctUntilChanged drops repeats, so combined values
      // false, true, true emit false then true.
      combine(
        isRefreshingFlow,
        postCommentLoading,
        submitReplyLoading,
        reactionLoading
      ) { isRefreshing, postCommentLoading, submitReplyLoading, reactionLoading ->
        isRefreshing || postCommentLoading || submitReplyLoading || reactionLoading
      }.distinctUntilChanged()
    }
  }
}
