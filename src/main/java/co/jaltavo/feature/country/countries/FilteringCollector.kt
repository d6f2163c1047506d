package co.jaltavo.feature.country.countries

import kotlinx.coroutines.flow.FlowCollector
import state.CountriesUiState

internal class FilteringCollector<T>(val upstream: FlowCollector<T>) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // Unready states are dropped; a value that is not a CountriesUiState throws
    // ClassCastException.
    if ((value as CountriesUiState).isReady()) {
      upstream.emit(value)
    }
  }
}
