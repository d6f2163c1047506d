/*
 * Handles comment-list callbacks by kind. Kinds 0 and 1 test whether a post item has the same feed
 * item id as the content of the CountriesUiState passed as destination. Any other kind merges a
 * loaded ItemList of feed items into the CommentsListViewModel passed as destination and writes
 * the result back through setItems.
 */
package co.jaltavo.app.feature.main.ui.comment

import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.ui.postitem.PostItemData2
import handler.ActionHandler
import listing.ItemList
import app.feed.mapping.FeedItemMapper
import actions.ActionUpdate as CountriesUiState

class CommentsMergeAction(
    val destination: Any?,
    val kind: Int,
) : ActionHandler {
    override fun invoke(result: Any?): Any? {
        return when (kind) {
            0 -> {
                val item = result as PostItemData2
                item.feedItem.id == ((destination as CountriesUiState<*>).content as FeedItem).id
            }

            1 -> {
                val item = result as PostItemData2
                item.feedItem.id == ((destination as CountriesUiState<*>).content as FeedItem).id
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                result as ItemList<FeedItem>
                val comments = result.items.map { FeedItemMapper.create(it) }
                val items = (destination as CommentsListViewModel).contentLiveData

                // Example: shown ids [1, 2] and loaded ids [2, 3] give [1, 2', 3], with item 2
                // replaced at its old index and item 3 appended. When nothing is shown yet,
                // orEmpty yields an empty list and every loaded comment is appended.
                val updated = items.value.data.orEmpty().toMutableList()
                val updatedIds = updated.map { it.feedItem.id }

                // Comments already shown are replaced in place, new ones are appended
                comments.forEach { comment ->
                    if (updatedIds.contains(comment.feedItem.id)) {
                        val index = updated.indexOfFirst { it.feedItem.id == comment.feedItem.id }
                        updated[index] = comment
                    } else {
                        updated.add(comment)
                    }
                }

                items.setItems(updated)
                Unit
            }
        }
    }

}
