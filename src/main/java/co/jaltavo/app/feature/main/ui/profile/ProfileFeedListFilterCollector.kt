/*
 * Gates a flow of CountriesUiState so only values whose isSuccess() is true reach the downstream
 * collector.
 */
package co.jaltavo.app.feature.main.ui.profile

import result.CountriesUiState
import kotlinx.coroutines.flow.FlowCollector

private class ProfileFeedListFilterCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws if a value of any other type arrives.
        value as CountriesUiState
        if (value.isSuccess()) {
            downstream.emit(value)
        }
    }
}
