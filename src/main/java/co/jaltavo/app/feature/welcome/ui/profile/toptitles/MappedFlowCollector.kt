package co.jaltavo.app.feature.welcome.ui.profile.toptitles

import state.CountriesUiState

/**
 * Passes on the [CountriesUiState.value] of each value.
 */
class MappedFlowCollector(private val upstream: kotlinx.coroutines.flow.FlowCollector<Any?>) :
    kotlinx.coroutines.flow.FlowCollector<CountriesUiState> {

    override suspend fun emit(value: CountriesUiState) {
        // Only the wrapped value is emitted, so downstream never receives the state object itself.
        upstream.emit((value as CountriesUiState).value)
    }
}
