package co.jaltavo.app.feature.main.ui.feed

import kotlinx.coroutines.flow.FlowCollector
import uistate.CountriesUiState

class ReadyFilterCollector<T>(val upstream: FlowCollector<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Forwards only states whose isActive() is true; other types throw on the cast.
        if ((value as CountriesUiState).isActive()) {
            upstream.emit(value)
        }
    }
}
