/*
 * Gates a flow collector on the action outcome: a value whose actionState equals SUCCESS is passed
 * to the wrapped collector unchanged, and every other value is dropped silently.
 */
package co.jaltavo.app.feature.main.ui.profile.feedlist

import kotlinx.coroutines.flow.FlowCollector
import actions.ActionUpdate as CountriesUiState
import co.jaltavo.app.core.common.events.ActionState

class CommentsFilterCollector<T : CountriesUiState<*>>(
    private val upstream: FlowCollector<T>
) : FlowCollector<T> {
    /**
     * Forwards only successful values and drops the rest.
     */
    override suspend fun emit(value: T) {
        if (value.actionState == ActionState.SUCCESS) {
            upstream.emit(value)
        }
    }
}
