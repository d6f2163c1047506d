package co.jaltavo.app.feature.main.ui.comment

import kotlinx.coroutines.flow.FlowCollector
import state.CountriesUiState

class ErrorOrReadyStateCollector<UiModel : Any>(
    val upstream: FlowCollector<CountriesUiState<UiModel>>,
) : FlowCollector<CountriesUiState<UiModel>> {

    override suspend fun emit(value: CountriesUiState<UiModel>) {
        // Loaded and error states are passed on, and any other state is dropped.
        if (value.isLoaded() || value.isError()) upstream.emit(value)
    }
}
