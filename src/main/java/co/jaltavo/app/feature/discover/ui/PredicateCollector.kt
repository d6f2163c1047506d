/*
 * Lets a CountriesUiState through to the wrapped collector only when isLoaded is true; states that
 * arrive before loading finishes are dropped, not held back.
 */
package co.jaltavo.app.feature.discover.ui

import countries.CountriesUiState
import kotlinx.coroutines.flow.FlowCollector

class PredicateCollector(private val upstream: FlowCollector<CountriesUiState>) :
    FlowCollector<CountriesUiState> {
    override suspend fun emit(value: CountriesUiState) {
        if (value.isLoaded) {
            upstream.emit(value)
        }
    }
}
