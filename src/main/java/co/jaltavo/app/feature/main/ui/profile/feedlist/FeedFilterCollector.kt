package co.jaltavo.app.feature.main.ui.profile.feedlist

import kotlinx.coroutines.flow.FlowCollector
import actions.ActionUpdate as CountriesUiState
import co.jaltavo.app.core.common.events.ActionState

class FeedFilterCollector<T : CountriesUiState<*>>(
    private val upstream: FlowCollector<T>
) : FlowCollector<T> {
    /**
     * Drops values that did not succeed and forwards the others unchanged.
     */
    override suspend fun emit(value: T) {
        if (value.actionState == ActionState.SUCCESS) {
            upstream.emit(value)
        }
    }
}
