package co.jaltavo.app.feature.main.ui.profile.profilefeed

import app.state.CountriesUiState
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the states that should be observed.
class ObserverEventFilterCollector<T>(
    @JvmField val downstream: FlowCollector<T>,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        (value as CountriesUiState).run {
            // States failing shouldObserve() are dropped. Accepted ones pass on unchanged, and a
            // non-CountriesUiState value throws ClassCastException.
            if (shouldObserve()) {
                downstream.emit(value as T)
            }
        }
    }
}
