/*
 * Values must be CountriesUiState; only those whose isActive() is true reach the wrapped
 * collector, and the rest are dropped.
 */
package co.jaltavo.app.feature.main.ui.profile

import kotlinx.coroutines.flow.FlowCollector
import state.CountriesUiState

class FeedListFilter<T>(
    private val upstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val status = value as CountriesUiState
        if (status.isActive()) {
            upstream.emit(value)
        }
    }
}
