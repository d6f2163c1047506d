/*
 * Hands each value, which must cast to CountriesUiState, on to the wrapped collector only when its
 * isActive() returns true.
 */
package co.jaltavo.app.feature.main.ui.profile

import kotlinx.coroutines.flow.FlowCollector
import state.CountriesUiState

class ActiveUserFilter<T>(
    private val upstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val status = value as CountriesUiState
        if (status.isActive()) {
            upstream.emit(value)
        }
    }
}
