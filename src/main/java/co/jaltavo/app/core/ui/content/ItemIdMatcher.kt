/*
 * Tests whether a value has a given item id, choosing how to read the value by kind.
 */
package co.jaltavo.app.core.ui.content

import co.jaltavo.app.core.model.comments.FeedItem
import functions.ActionHandler
import search.AppSearchResult

class ItemIdMatcher(
    private val itemId: Long,
    private val kind: Int,
) : ActionHandler<Any, Boolean> {

    override fun invoke(value: Any): Boolean {
        // Kind 1 casts to AppSearchResult and compares its item id as a Long; every other kind,
        // including negatives, casts to FeedItem. A value of another type throws
        // ClassCastException instead of returning false.
        return when (kind) {
            0 -> {
                val item = value as FeedItem
                item.id == itemId
            }
            1 -> {
                val result = value as AppSearchResult
                result.item.id.toLong() == itemId
            }
            2 -> {
                val i = value as FeedItem
                i.id == itemId
            }
            3 -> {
                val item = value as FeedItem
                item.id == itemId
            }
            else -> {
                val jobObject = value as FeedItem
                jobObject.id == itemId
            }
        }
    }
}
