package co.jaltavo.app.feature.main.ui.feed

import kotlinx.coroutines.flow.FlowCollector
import uistate.CountriesUiState

class ActiveFilterCollector<T>(val upstream: FlowCollector<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Inactive states are dropped; a value that is not a CountriesUiState throws on the cast.
        if ((value as CountriesUiState).isActive()) {
            upstream.emit(value)
        }
    }
}
