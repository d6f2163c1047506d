package co.jaltavo.app.feature.main.ui.main

import kotlinx.coroutines.flow.FlowCollector
import util.CountriesUiState

class MainViewModelFilterCollector5<T>(val upstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Drops values until loaded; a non-CountriesUiState value throws ClassCastException.
        if ((value as CountriesUiState<*>).isLoaded()) {
            upstream.emit(value)
        }
    }
}
