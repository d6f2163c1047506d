package co.jaltavo.app.feature.main.ui.comment.community

import app.activity.Activity2
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.ui.postitem.PostItemData
import comment.CommentEditRequest
import state.CountriesUiState

// Predicates and the comment update used against the value held by the state, selected by index.
internal class CommentIdMatcher(
    private val holder: CountriesUiState,
    private val index: Int,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        // Indices 0, 1 and anything outside 2 to 4 match post items by feed item id. 2 and 3 match
        // activities by activityId. 4 returns a copy with the edited content. A mismatched type
        // throws ClassCastException.
        return when (index) {
            0 -> (value as PostItemData).feedItem.id == (holder.data as FeedItem).id
            1 -> (value as PostItemData).feedItem.id == (holder.data as FeedItem).id
            2 -> (value as Activity2).activityId == (holder.data as Activity2.FeedActivity).activityId
            3 -> (value as Activity2).activityId == (holder.data as Activity2.FeedActivity).activityId
            4 -> (value as FeedItem).copy(content = (holder.data as CommentEditRequest).content)
            else -> (value as PostItemData).feedItem.id == (holder.data as FeedItem).id
        }
    }
}
