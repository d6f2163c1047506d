package co.jaltavo.app.feature.main.ui.comment

import kotlinx.coroutines.flow.FlowCollector
import state.CountriesUiState

class LoadedStateCollector<UiModel : Any>(
    val upstream: FlowCollector<CountriesUiState<UiModel>>,
) : FlowCollector<CountriesUiState<UiModel>> {
    override suspend fun emit(value: CountriesUiState<UiModel>) {
        // Only loaded states are passed on, and all others are dropped.
        if (value.isLoaded()) upstream.emit(value)
    }
}
