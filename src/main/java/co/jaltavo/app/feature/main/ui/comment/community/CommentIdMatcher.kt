package co.jaltavo.app.feature.main.ui.comment.community

import app.activity.Activity2
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.ui.postitem.PostItemData2
import commentmodel.CommentEditRequest
import actions.ActionUpdate

// Predicates and the comment update used against the value held by the state, selected by index.
internal class CommentIdMatcher(
    private val holder: ActionUpdate<*>,
    private val index: Int,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        // Indices 0, 1 and anything outside 2 to 4 match post items by feed item id. 2 and 3 match
        // activities by id. 4 returns a copy with the edited content. A mismatched type
        // throws ClassCastException.
        return when (index) {
            0 -> (value as PostItemData2).feedItem.id == (holder.content as FeedItem).id
            1 -> (value as PostItemData2).feedItem.id == (holder.content as FeedItem).id
            2 -> (value as Activity2).id == (holder.content as Activity2.FeedActivity).id
            3 -> (value as Activity2).id == (holder.content as Activity2.FeedActivity).id
            4 -> (value as FeedItem).copy(content = (holder.content as CommentEditRequest).text)
            else -> (value as PostItemData2).feedItem.id == (holder.content as FeedItem).id
        }
    }
}
