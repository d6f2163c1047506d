/*
 * Passes a CountriesUiState on to the wrapped collector only when isSuccess() holds, and silently
 * drops every other state.
 */
package co.jaltavo.app.feature.main.ui.profile

import result.CountriesUiState
import kotlinx.coroutines.flow.FlowCollector

private class ProfileFeedAltFilterCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as CountriesUiState
        if (value.isSuccess()) {
            downstream.emit(value)
        }
    }
}
