package co.jaltavo.app.feature.main.ui.titlepreview

import kotlinx.coroutines.flow.FlowCollector
import uistate.CountriesUiState

/**
 * Only values whose isLoading is true pass. Each value is cast to CountriesUiState.
 */
class ActiveStateFilter<T>(private val upstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if ((value as CountriesUiState<*>).isLoading) upstream.emit(value)
    }
}
