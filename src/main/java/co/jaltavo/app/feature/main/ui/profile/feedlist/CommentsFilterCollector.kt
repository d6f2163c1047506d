package co.jaltavo.app.feature.main.ui.profile.feedlist

import kotlinx.coroutines.flow.FlowCollector
import uistate.CountriesUiState

class CommentsFilterCollector<T : CountriesUiState>(
    private val upstream: FlowCollector<T>
) : FlowCollector<T> {
    /**
     * Forwards only values whose isVisible() is true and drops the rest.
     */
    override suspend fun emit(value: T) {
        if (value.isVisible()) {
            upstream.emit(value)
        }
    }
}
