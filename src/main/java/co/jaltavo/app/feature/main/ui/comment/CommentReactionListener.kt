/*
 * Toggles the user's reaction on a comment: picking the reaction already set removes it, and any
 * other pick reacts with that reaction's key.
 */
package co.jaltavo.app.feature.main.ui.comment

import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.ui.postreactionpopup.PostReactionsPopup
import app.feed.mapping.ReactionKeyMapper

class CommentReactionListener(private val fragment: CommentsListFragment) : (PostReactionsPopup.Reactions, FeedItem) -> Unit {
    override fun invoke(reaction: PostReactionsPopup.Reactions, feedItem: FeedItem) = with(fragment.viewModel) {
        if (feedItem.myReactionId == ReactionKeyMapper.toKey(reaction)) {
            removeCommentReaction(feedItem)
        } else {
            reactToComment(feedItem, ReactionKeyMapper.toKey(reaction))
        }
        // Makes the expression body return Unit, as the function type requires.
        Unit
    }
}
