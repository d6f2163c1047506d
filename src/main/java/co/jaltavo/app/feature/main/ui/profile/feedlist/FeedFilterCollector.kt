package co.jaltavo.app.feature.main.ui.profile.feedlist

import kotlinx.coroutines.flow.FlowCollector
import uistate.CountriesUiState

class FeedFilterCollector<T : CountriesUiState>(
    private val upstream: FlowCollector<T>
) : FlowCollector<T> {
    /**
     * Drops values whose isVisible() is false and forwards the others unchanged.
     */
    override suspend fun emit(value: T) {
        if (value.isVisible()) {
            upstream.emit(value)
        }
    }
}
