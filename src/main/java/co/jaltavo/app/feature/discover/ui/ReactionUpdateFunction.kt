/*
 * Returns a copy of a list row in which one title's reaction is replaced, with field choosing the
 * row type. Fields 0 and every value other than 1 treat the row as a CategoryListItem and rewrite
 * each nested title whose id equals value. Field 1 treats it as a FeedItem and rewrites its single
 * attached title. Titles that do not match come back unchanged inside the copy.
 */
package co.jaltavo.app.feature.discover.ui

import app.categories.CategoryListItem
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.Title

class ReactionUpdateFunction(val value: String, val reaction: Reaction?, val field: Int) : (Any) -> Any {
    override fun invoke(it: Any): Any = when (field) {
        0 -> {
            val item = it as CategoryListItem
            // With titles a, b, a and value a, both a entries get the new reaction and b is kept
            // as it was.
            item.copy(titles = item.titles.map { category ->
                if (category.title.id.equals(value)) {
                    category.copy(title = Title.copyWithReaction(reaction, category.title))
                } else {
                    category
                }
            })
        }
        1 -> {
            val item = it as FeedItem
            val title = item.title
            item.copy(
                title = if (title?.id == value) {
                    if (title != null) Title.copyWithReaction(reaction, title) else null
                } else {
                    title
                }
            )
        }
        else -> {
            val item = it as CategoryListItem
            item.copy(titles = item.titles.map { category ->
                if (category.title.id.equals(value)) {
                    category.copy(title = Title.copyWithReaction(reaction, category.title))
                } else {
                    category
                }
            })
        }
    }
}
