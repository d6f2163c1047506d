/*
 * Wraps another FlowCollector so that only ActionUpdate values marked SUCCESS reach it. The
 * profile feed uses it to refresh only after reaction changes that succeeded.
 */
package co.jaltavo.app.feature.main.ui.profile.feedlist

import kotlinx.coroutines.flow.FlowCollector
import actions.ActionUpdate as CountriesUiState
import co.jaltavo.app.core.common.events.ActionState

class ReactionFilterCollector<T : CountriesUiState<*>>(
    private val upstream: FlowCollector<T>
) : FlowCollector<T> {
    /**
     * Only successful values reach upstream, so others trigger no refresh.
     */
    override suspend fun emit(value: T) {
        // Emission suspends until upstream finishes handling the value.
        if (value.actionState == ActionState.SUCCESS) {
            upstream.emit(value)
        }
    }
}
