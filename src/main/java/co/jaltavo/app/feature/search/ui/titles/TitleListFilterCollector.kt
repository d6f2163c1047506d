/*
 * Passes each CountriesUiState to the wrapped collector only when isLoaded is true; other states
 * are silently dropped.
 */
package co.jaltavo.app.feature.search.ui.titles

import countries.CountriesUiState
import kotlinx.coroutines.flow.FlowCollector

class TitleListFilterCollector<T>(
    val upstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if ((value as CountriesUiState).isLoaded) upstream.emit(value)
    }
}
