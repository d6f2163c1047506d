/*
 * Passes to the wrapped collector only CountriesUiState values that are loading or carry an error,
 * and drops all others.
 */
package co.jaltavo.app.feature.updates.ui

import kotlinx.coroutines.flow.FlowCollector
import state.CountriesUiState

class UpdateEventFilter<T>(private val upstream: FlowCollector<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if ((value as CountriesUiState).isLoading || value.hasError) {
            upstream.emit(value)
        }
    }
}
