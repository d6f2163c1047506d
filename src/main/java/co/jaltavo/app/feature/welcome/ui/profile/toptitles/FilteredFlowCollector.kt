package co.jaltavo.app.feature.welcome.ui.profile.toptitles

import state.CountriesUiState

/**
 * Passes on only the values whose [CountriesUiState.isValid] is true.
 */
class FilteredFlowCollector<T>(private val upstream: kotlinx.coroutines.flow.FlowCollector<T>) :
    kotlinx.coroutines.flow.FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast throws ClassCastException for any value that is not a CountriesUiState.
        if ((value as CountriesUiState).isValid()) {
            upstream.emit(value)
        }
    }
}
