package app.comments.data

import co.jaltavo.app.core.model.comments.FeedItem
import app.feed.FeedActions

class CommentRemovalUseCase(
    val commentsRepository: FeedActions
) {

    /**
     * Delegates to removeCommentReaction, and no result is returned to the caller.
     */
    operator fun invoke(feedItem: FeedItem) {
        commentsRepository.removeCommentReaction(feedItem)
    }
}
