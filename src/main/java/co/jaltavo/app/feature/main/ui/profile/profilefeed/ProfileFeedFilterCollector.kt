/*
 * Filters ActionUpdate values, imported under the alias CountriesUiState, before they reach the
 * collector held as upstream.
 */
package co.jaltavo.app.feature.main.ui.profile.profilefeed

import kotlinx.coroutines.flow.FlowCollector
import actions.ActionUpdate as CountriesUiState
import co.jaltavo.app.core.common.events.ActionState

// Passes on only loaded states.
class ProfileFeedFilterCollector<T>(val upstream: FlowCollector<CountriesUiState<T>>) :
    FlowCollector<CountriesUiState<T>> {
    override suspend fun emit(value: CountriesUiState<T>) {
        // Only SUCCESS passes; every other action state, in progress or not, is dropped.
        if (value.actionState == ActionState.SUCCESS) {
            upstream.emit(value)
        }
    }
}
