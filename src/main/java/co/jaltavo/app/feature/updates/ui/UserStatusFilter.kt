/*
 * Passes to the wrapped collector only states flagged isUserStatusChanged; every other value is
 * silently dropped.
 */
package co.jaltavo.app.feature.updates.ui

import kotlinx.coroutines.flow.FlowCollector
import state.CountriesUiState

class UserStatusFilter<T>(private val upstream: FlowCollector<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if ((value as CountriesUiState).isUserStatusChanged) {
            upstream.emit(value)
        }
    }
}
