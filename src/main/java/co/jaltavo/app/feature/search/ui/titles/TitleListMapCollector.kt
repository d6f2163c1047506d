/*
 * Emits only the countries list of each CountriesUiState to the wrapped collector, which must
 * accept a nullable list.
 */
package co.jaltavo.app.feature.search.ui.titles

import countries.CountriesUiState
import kotlinx.coroutines.flow.FlowCollector

class TitleListMapCollector<T>(
    val upstream: FlowCollector<List<*>?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        upstream.emit((value as CountriesUiState).countries)
    }
}
