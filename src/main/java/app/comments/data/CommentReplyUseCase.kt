/*
 * Use case that forwards a reply on a feed item to FeedActions.reactToComment and hands nothing
 * back to the caller.
 */
package app.comments.data

import co.jaltavo.app.core.model.comments.FeedItem
import app.feed.FeedActions

class CommentReplyUseCase(
    val commentsRepository: FeedActions
) {

    /**
     * text is passed to reactToComment unchanged.
     */
    operator fun invoke(feedItem: FeedItem, text: String) {
        commentsRepository.reactToComment(feedItem, text)
    }
}
