/*
 * Delivers FilterViewModel request results. Kind 0 wraps a fetched title page, together with the
 * currently selected filters, into the result LiveData. Any other kind publishes a loaded filter
 * list to the filters LiveData.
 */
package co.jaltavo.app.feature.filter.ui

import co.jaltavo.app.core.model.common.Filter
import co.jaltavo.app.core.model.common.FilterResultData
import co.jaltavo.app.core.model.titles.Title
import functions.ActionHandler
import listing.ItemList

class FilterResultCallback(val receiver: FilterViewModel, val kind: Int) : ActionHandler<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        val receiver = this.receiver
        return when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val itemList = obj as ItemList<Title>
                // This reads the lateinit filterList, so the filter request must have succeeded
                // first or this throws.
                val selectedFilters = receiver.getSelectedFilters()
                val data = FilterResultData(itemList.items, selectedFilters, itemList.label, itemList.limit)
                receiver.mutableResult.setValue(data)
                Unit
            }
            else -> {
                val list = obj as List<Filter>
                // When the sort-by section is shown, every filter is reset to its defaultSelection
                // before the list is published.
                if (receiver.showSortBySection) {
                    FilterViewModel.syncFilterSelection(list)
                }
                val selectedIds = list.filter { it.isSelected }.map { it.id }
                selectedIds.toMutableList()
                receiver.mutableFilters.setValue(list)
                Unit
            }
        }
    }
}
