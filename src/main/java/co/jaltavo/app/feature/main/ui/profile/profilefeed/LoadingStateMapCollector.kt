package co.jaltavo.app.feature.main.ui.profile.profilefeed

import kotlinx.coroutines.flow.FlowCollector
import uistate.CountriesUiState

class LoadingStateMapCollector(val upstream: FlowCollector<Boolean?>) : FlowCollector<CountriesUiState<*>> {
    override suspend fun emit(value: CountriesUiState<*>) {
        // Every state is forwarded, loaded or not, as its isLoading flag.
        return upstream.emit(value.isLoading)
    }
}
