/*
 * Holds the paged list of community review comments for a title and keeps it in step with the
 * shared feed actions repository. Pages come from the top-comments source through FeedItemMapper.
 * The init block starts four coroutines in viewModelScope that feed the repository's feed,
 * notifications, replies and likes flows into collectors holding this view model, so all of them
 * stop when the view model is cleared. Reaction, like and report calls go out to the use cases and
 * repository. Changing the reaction filter resets the source cursor before a refresh.
 */
package co.jaltavo.app.feature.main.ui.comment.community

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.jaltavo.app.core.ui.content.PaginatedContentLiveData
import co.jaltavo.app.feature.main.ui.comment.community.FeedItemUpdateCollector
import co.jaltavo.app.feature.main.ui.comment.community.FeedItemRefreshCollector
import co.jaltavo.app.feature.main.ui.comment.community.ContentRefreshCollector
import co.jaltavo.app.feature.main.ui.comment.community.ContentReloadCollector
import co.jaltavo.app.feature.main.ui.comment.community.WrappedActionFlow
import co.jaltavo.app.feature.main.ui.comment.community.WrappedUpdateFlow
import co.jaltavo.app.feature.main.ui.comment.community.WrappedFeedItemFlow
import app.feed.mapping.FeedItemMapper
import app.comments.data.TopCommentsSource
import app.comments.data.CommentReplyUseCase
import app.comments.data.CommentRemovalUseCase
import app.viewmodel2.RepositoryHolder
import app.feed.FeedActions
import app.feed.mapping.ReactionKeyMapper
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.titles.CommunityReactionGroup
import co.jaltavo.app.core.ui.postreactionpopup.PostReactionsPopup
import kotlinx.coroutines.launch

class CommunityCommentsReviewListViewModel(
    private val reviewCommentsUseCase: TopCommentsSource,
    val commentsRepository: FeedActions,
    val reactToComment: CommentReplyUseCase,
    val removeCommentReaction: CommentRemovalUseCase,
    private val reportCommentUseCase: RepositoryHolder,
) : ViewModel() {
    /**
     * Property initializers run before init in declaration order, so this exists before any
     * collector starts.
     */
    val pagedContent = PaginatedContentLiveData(
        viewModelScope,
        reviewCommentsUseCase,
        mapper = FeedItemMapper()
    )

    init {
        viewModelScope.launch {
            // Each flow gets its own launch because collect suspends until its flow ends; in one
            // coroutine the later flows would never be collected while an earlier one stayed open.
            commentsRepository.feedFlow.collect(FeedItemUpdateCollector<Any>(this@CommunityCommentsReviewListViewModel))
        }
        viewModelScope.launch {
            // The notifications, replies and likes flows are wrapped before collection, while the
            // feed flow above is collected directly.
            WrappedActionFlow(commentsRepository.notificationsFlow)
                .collect(ContentRefreshCollector<Any>(this@CommunityCommentsReviewListViewModel))
        }
        viewModelScope.launch {
            WrappedUpdateFlow(commentsRepository.repliesFlow)
                .collect(ContentReloadCollector<Any>(this@CommunityCommentsReviewListViewModel))
        }
        viewModelScope.launch {
            WrappedFeedItemFlow(commentsRepository.likesFlow)
                .collect(FeedItemRefreshCollector<Any>(this@CommunityCommentsReviewListViewModel))
        }
    }

    /**
     * Picking the reaction already on the comment removes it; any other choice posts that
     * reaction's key.
     */
    fun onEmojiReactionSelected(feedItem: FeedItem, reaction: PostReactionsPopup.Reactions) {
        if (feedItem.myReactionId == ReactionKeyMapper.toKey(reaction)) {
            removeCommentReaction(feedItem)
        } else {
            reactToComment(feedItem, ReactionKeyMapper.toKey(reaction))
        }
    }

    /** Reports the review or reply to the backend by its id. */
    fun reportComment(feedItem: FeedItem) = reportCommentUseCase.repository.reportComment(feedItem.id)

    /**
     * This is the same repository toggle that the row click handler calls directly for action 2.
     */
    fun onLikeChanged(feedItem: FeedItem) {
        commentsRepository.toggleCommentLiked(feedItem)
    }

    /**
     * The source sends its cursor as the title action filter; ALL clears it. The list reloads from
     * the first page.
     */
    fun onReactionSelected(group: CommunityReactionGroup) {
        // The enum constant's name is sent as the filter, so picking a group named X sets the
        // cursor to "X", and renaming a constant changes what the backend receives.
        reviewCommentsUseCase.cursor = if (group == CommunityReactionGroup.ALL) null else group.name
        // The cursor is set before the refresh so the first page is requested with the new filter
        // rather than the old one.
        pagedContent.refresh()
    }
}
