package co.jaltavo.app.feature.main.ui.feed

import kotlinx.coroutines.flow.FlowCollector
import uistate.CountriesUiState

class LoadedFilterCollector<T>(val upstream: FlowCollector<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Values must be CountriesUiState or the cast throws; states that are not loaded are
        // dropped.
        if ((value as CountriesUiState).isLoaded()) {
            upstream.emit(value)
        }
    }
}
