/*
 * Forwards each value, which must be a CountriesUiState, only while the view model's profileState
 * reports active observers. Otherwise the value is dropped.
 */
package co.jaltavo.app.feature.main.ui.profile

import kotlinx.coroutines.flow.FlowCollector
import state.CountriesUiState

class UserStatusFilter<T>(
    private val upstream: FlowCollector<T>,
    private val viewModel: ProfileViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val status = value as CountriesUiState
        if (viewModel.profileState.hasActiveObservers()) {
            upstream.emit(value)
        }
    }
}
