package co.jaltavo.app.feature.welcome.ui.profile.toptitles

import actions.ActionUpdate
import co.jaltavo.app.core.common.events.ActionState

/**
 * Passes on only the updates whose [ActionUpdate.actionState] is SUCCESS.
 */
class FilteredFlowCollector<T>(private val upstream: kotlinx.coroutines.flow.FlowCollector<T>) :
    kotlinx.coroutines.flow.FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast throws ClassCastException for any value that is not an ActionUpdate.
        if ((value as ActionUpdate<*>).actionState == ActionState.SUCCESS) {
            upstream.emit(value)
        }
    }
}
