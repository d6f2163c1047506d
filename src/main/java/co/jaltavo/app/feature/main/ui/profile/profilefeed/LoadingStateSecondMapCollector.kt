package co.jaltavo.app.feature.main.ui.profile.profilefeed

import kotlinx.coroutines.flow.FlowCollector
import uistate.CountriesUiState

class LoadingStateSecondMapCollector(val upstream: FlowCollector<Boolean?>) :
    FlowCollector<CountriesUiState<*>> {
    override suspend fun emit(value: CountriesUiState<*>) {
        // Unlike the filter collectors, nothing is dropped: each state emits its isLoading value.
        return upstream.emit(value.isLoading)
    }
}
