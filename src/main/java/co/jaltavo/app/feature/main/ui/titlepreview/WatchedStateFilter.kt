package co.jaltavo.app.feature.main.ui.titlepreview

import kotlinx.coroutines.flow.FlowCollector
import uistate.CountriesUiState

/**
 * Only loading or refreshing values pass. Every value must be a CountriesUiState.
 */
class WatchedStateFilter<T>(private val upstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val state = value as CountriesUiState<*>
        if (state.isLoading || state.isRefreshing) upstream.emit(value)
    }
}
