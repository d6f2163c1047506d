package co.jaltavo.app.feature.main.ui.comment.community

import kotlinx.coroutines.flow.FlowCollector
import state.CountriesUiState

internal class CommentAvailabilityOrStateCollector<T>(private val upstream: FlowCollector<T>) :
        FlowCollector<T> {
    /**
     * Passes values that are available or loaded; all others are dropped without emitting.
     */
    override suspend fun emit(value: T) {
        if ((value as CountriesUiState).isAvailable || value.isLoaded) {
            upstream.emit(value)
        }
    }
}
