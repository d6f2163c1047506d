package app.comments.data

import co.jaltavo.app.core.model.comments.FeedItem
import app.feed.FeedActions

class CommentReplyUseCase(
    val commentsRepository: FeedActions
) {

    /**
     * text may be null and is passed to editItem unchanged.
     */
    operator fun invoke(feedItem: FeedItem, text: String?) {
        commentsRepository.editItem(feedItem, text)
    }
}
