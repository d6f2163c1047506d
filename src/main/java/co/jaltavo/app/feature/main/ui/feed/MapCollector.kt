package co.jaltavo.app.feature.main.ui.feed

import kotlinx.coroutines.flow.FlowCollector
import uistate.CountriesUiState

class MapCollector<T>(val upstream: FlowCollector<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Only the state's data travels on, and nothing checks that it is a T.
        upstream.emit((value as CountriesUiState).data as T)
    }
}
