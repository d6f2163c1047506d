/*
 * Gates ActionUpdate values, aliased as CountriesUiState, so they reach upstream only after their
 * action succeeds.
 */
package co.jaltavo.app.feature.main.ui.profile.profilefeed

import kotlinx.coroutines.flow.FlowCollector
import actions.ActionUpdate as CountriesUiState
import co.jaltavo.app.core.common.events.ActionState

// Passes on only loaded states.
class ProfileFeedSecondFilterCollector<T>(val upstream: FlowCollector<CountriesUiState<T>>) :
    FlowCollector<CountriesUiState<T>> {
    override suspend fun emit(value: CountriesUiState<T>) {
        // Any actionState other than SUCCESS, such as IN_PROGRESS, produces no emission.
        if (value.actionState == ActionState.SUCCESS) {
            upstream.emit(value)
        }
    }
}
