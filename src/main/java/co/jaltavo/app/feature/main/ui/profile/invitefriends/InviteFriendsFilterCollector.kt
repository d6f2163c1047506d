/*
 * Gates a CountriesUiState flow in front of the collector held as upstream.
 */
package co.jaltavo.app.feature.main.ui.profile.invitefriends

import kotlinx.coroutines.flow.FlowCollector
import uistate.CountriesUiState

// Passes on only loaded states.
class InviteFriendsFilterCollector<T>(val upstream: FlowCollector<CountriesUiState<T>>) :
    FlowCollector<CountriesUiState<T>> {
    override suspend fun emit(value: CountriesUiState<T>) {
        // Non-loaded states are discarded rather than buffered, so upstream never receives them.
        if (value.isLoaded) {
            upstream.emit(value)
        }
    }
}
