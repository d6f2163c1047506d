package co.jaltavo.app.feature.filter.ui

import co.jaltavo.app.core.model.common.Filter
import co.jaltavo.app.core.model.common.FilterResultData
import handler.ActionHandler
import kotlin.collections.v_2
import listing.ItemList

class FilterResultCallback(val receiver: FilterViewModel, val kind: Int) : ActionHandler {

    override fun invoke(obj: Any?): Any? {
        val receiver = this.receiver
        return when (kind) {
            0 -> {
                val itemList = obj as ItemList
                val selectedFilters = receiver.getSelectedFilters()
                val data = FilterResultData(itemList.items, selectedFilters, itemList.label, itemList.limit)
                // Selected filters are read when the result arrives, so the data reflects the
                // selection at that moment.
                receiver.mutableResult.l(data)
                Unit
            }
            else -> {
                // The cast is unchecked, so element types are only checked when the elements are
                // accessed.
                val list = obj as List<Filter>
                // In sort-by mode, the selections are reset to their defaults in place before the
                // list is published.
                if (receiver.showSortBySection) {
                    FilterViewModel.syncFilterSelection(list)
                }
                val selectedIds = list.filter { it.isSelected }.map { it.id }
                v_2.e0(selectedIds)
                receiver.mutableFilters.l(list)
                Unit
            }
        }
    }
}
