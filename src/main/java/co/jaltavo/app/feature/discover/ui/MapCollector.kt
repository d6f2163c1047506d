/*
 * Passes only the countries field of each CountriesUiState to the wrapped collector, discarding
 * the rest of the state.
 */
package co.jaltavo.app.feature.discover.ui

import countries.CountriesUiState
import kotlinx.coroutines.flow.FlowCollector

internal class MapCollector(private val upstream: FlowCollector<Any?>) :
    FlowCollector<CountriesUiState> {
    override suspend fun emit(value: CountriesUiState) {
        upstream.emit(value.countries)
    }
}
