/*
 * Forwards search queries and filter lists from the screen into the shared SearchEvents flows.
 * Each value is emitted in its own coroutine in the view-model scope.
 */
package co.jaltavo.app.feature.search.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.jaltavo.app.core.model.common.Filter
import events.SearchEvents
import kotlinx.coroutines.launch

class SearchViewModel : ViewModel() {
    fun sendSearchQuery(query: String) {
        viewModelScope.launch {
            SearchEvents.searchQuery.emit(query)
        }
    }

    fun sendFilters(filters: List<Filter>) {
        // If the emit is still suspended when the view model is cleared, that filter list is
        // dropped.
        viewModelScope.launch {
            SearchEvents.filters.emit(filters)
        }
    }
}
