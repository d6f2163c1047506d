package co.jaltavo.app.feature.main.ui.feed

import kotlinx.coroutines.flow.FlowCollector
import actions.ActionUpdate
import co.jaltavo.app.core.common.events.ActionState

class ActiveFilterCollector<T>(val upstream: FlowCollector<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Inactive states are dropped; a value that is not an ActionUpdate throws on the cast.
        if ((value as ActionUpdate<*>).actionState == ActionState.IN_PROGRESS) {
            upstream.emit(value)
        }
    }
}
