package co.jaltavo.app.feature.main.ui.profile.feedlist

import kotlinx.coroutines.flow.FlowCollector
import uistate.CountriesUiState

class ReactionFilterCollector<T : CountriesUiState>(
    private val upstream: FlowCollector<T>
) : FlowCollector<T> {
    /**
     * Only visible values reach upstream, so hidden ones trigger no refresh.
     */
    override suspend fun emit(value: T) {
        if (value.isVisible()) {
            upstream.emit(value)
        }
    }
}
