package co.jaltavo.app.feature.main.ui.profile.profilefeed

import kotlinx.coroutines.flow.FlowCollector
import uistate.CountriesUiState

// Passes on only loaded states.
class ProfileFeedFilterCollector<T>(val upstream: FlowCollector<CountriesUiState<T>>) :
    FlowCollector<CountriesUiState<T>> {
    override suspend fun emit(value: CountriesUiState<T>) {
        // Any state that is not loaded is dropped here without reaching upstream.
        if (value.isLoaded) {
            upstream.emit(value)
        }
    }
}
