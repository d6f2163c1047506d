package co.jaltavo.app.feature.main.ui.comment.community

import kotlinx.coroutines.flow.FlowCollector
import state.CountriesUiState

internal class CommentAvailabilityCollector<T>(private val upstream: FlowCollector<T>) :
        FlowCollector<T> {
    /**
     * Drops values whose isAvailable is false; a non-CountriesUiState value throws
     * ClassCastException.
     */
    override suspend fun emit(value: T) {
        if ((value as CountriesUiState).isAvailable) {
            upstream.emit(value)
        }
    }
}
