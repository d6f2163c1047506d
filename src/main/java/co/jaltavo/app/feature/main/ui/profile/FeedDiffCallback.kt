/*
 * Diffs two maps of feed type to content state for DiffUtil, using each entry's place in the map's
 * iteration order as its list position. A row counts as the same item when both positions hold the
 * same key. Its contents count as unchanged when the two ContentState values are equal.
 */
package co.jaltavo.app.feature.main.ui.profile

import androidx.recyclerview.widget.DiffUtil
import co.jaltavo.app.core.analytics.events.ContentState
import co.jaltavo.app.core.model.comments.FeedItem

class FeedDiffCallback(
    private val old: Map<ProfileFeedVerticalType, ContentState<FeedItem>>,
    private val newItems: Map<ProfileFeedVerticalType, ContentState<FeedItem>>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = old.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldKey = old.getEntryAt(oldItemPosition)?.key
        val newKey = newItems.getEntryAt(newItemPosition)?.key
        return oldKey != null && oldKey == newKey
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldValue = old.getEntryAt(oldItemPosition)?.value
        val newValue = newItems.getEntryAt(newItemPosition)?.value
        return oldValue != null && oldValue == newValue
    }

    /**
     * Walks the entry set up to the index, so each lookup costs linear time. Out of range gives
     * null, which makes both checks above report a difference.
     */
    fun <K, V> Map<K, V>.getEntryAt(index: Int): Map.Entry<K, V>? {
        return entries.elementAtOrNull(index)
    }
}
