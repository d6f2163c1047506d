/*
 * Routes a click by an integer type. The first two types pass the bound title view's override or
 * title to an optional callback. Any other type makes the clicked bulk action the adapter's only
 * selected item.
 */
package co.jaltavo.app.feature.copypaste.ui.results

import android.view.View
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.model.titles.bulktitles.BulkActionOverride

/**
 * Type 0: review click, type 1: replace click (both on a [TitleResultView]);
 * any other type: selection of a [BulkAction] in a [BulkActionAdapter].
 */
class ResultClickListener(
    private val type: Int,
    private val target: Any?,
    private val source: Any?,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val listener = target as ((BulkActionOverride) -> Unit)?
                listener?.invoke((source as TitleResultView).override)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val listener = target as ((Title) -> Unit)?
                listener?.invoke((source as TitleResultView).title)
            }
            else -> {
                val adapter = target as BulkActionAdapter
                val match = source as BulkAction
                // i1 ends as the index of the last item selected before the click, and i2 as the
                // clicked item's index when it was not already selected; e.g. items [A selected,
                // B, C] and a click on C give i1 = 0, i2 = 2, and the new list has only C
                // selected.
                var i1: Int? = null
                var i2: Int? = null
                val mapList = adapter.items.mapIndexed { index, item ->
                    if (item.isSelected) {
                        i1 = index
                    } else if (match == item) {
                        i2 = index
                    }
                    BulkAction(item.label, item.reaction, match == item)
                }
                adapter.items = mapList
                // Only rows whose selection changed are redrawn; clicking the already selected
                // item leaves i2 null and redraws just that row.
                i2?.let { index -> adapter.notifyItemChanged(index) }
                i1?.let { index -> adapter.notifyItemChanged(index) }
                adapter.onBulkAction(match)
            }
        }
    }
}
