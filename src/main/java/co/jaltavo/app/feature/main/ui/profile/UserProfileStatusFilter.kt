/*
 * Forwards each CountriesUiState whose isActive() returns true to the wrapped collector; inactive
 * states are silently dropped.
 */
package co.jaltavo.app.feature.main.ui.profile

import kotlinx.coroutines.flow.FlowCollector
import state.CountriesUiState

class UserProfileStatusFilter<T>(
    private val upstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val status = value as CountriesUiState
        if (status.isActive()) {
            upstream.emit(value)
        }
    }
}
