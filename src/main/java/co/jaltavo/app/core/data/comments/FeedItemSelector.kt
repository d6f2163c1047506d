package co.jaltavo.app.core.data.comments

import co.jaltavo.app.core.model.comments.FeedItem
import functions.ActionHandler

/**
 * Feed item updates handed to the content lists, selected by [kind]. 16: the item once its review
 * was deleted, without the review's text.
 */
class FeedItemSelector(private val kind: Int) : ActionHandler<Any?, Any?> {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            16 -> (value as FeedItem).copy(content = null)
            else -> throw IllegalArgumentException("No feed item update $kind")
        }
}
