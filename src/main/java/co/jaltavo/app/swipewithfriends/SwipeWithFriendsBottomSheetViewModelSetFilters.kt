/*
 * Splits a filter list into the repository's three filter arguments: a query, genre ids and
 * streaming-provider ids. The repository call runs in viewModelScope.
 */
package co.jaltavo.app.swipewithfriends

import androidx.lifecycle.viewModelScope
import co.jaltavo.app.core.model.common.Filter
import co.jaltavo.app.core.model.common.FilterType
import kotlinx.coroutines.launch
import util.FilterUtils

internal fun SwipeWithFriendsBottomSheetViewModel.setFilters(filters: List<Filter>?) {
    viewModelScope.launch {
        filterUseCase.repository.filters(
            filters?.let {
                FilterUtils.toQuery(it)
            }?.takeIf { it.isNotEmpty() },
            filters?.filter { it.type == FilterType.GENRE && it.id != null }?.mapNotNull { it.id },
            filters?.filter { it.type == FilterType.STREAMING_PROVIDER && it.id != null }?.mapNotNull { it.id }
        )
    }
}
