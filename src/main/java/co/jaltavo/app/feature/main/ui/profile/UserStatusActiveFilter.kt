/*
 * Drops every CountriesUiState whose isActive() is false, and passes the rest unchanged to the
 * wrapped collector.
 */
package co.jaltavo.app.feature.main.ui.profile

import kotlinx.coroutines.flow.FlowCollector
import state.CountriesUiState

class UserStatusActiveFilter<T>(
    private val upstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val status = value as CountriesUiState
        if (status.isActive()) {
            upstream.emit(value)
        }
    }
}
