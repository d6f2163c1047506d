package co.jaltavo.app.feature.main.ui.feed

import kotlinx.coroutines.flow.FlowCollector
import actions.ActionUpdate
import co.jaltavo.app.core.common.events.ActionState

class LoadedFilterCollector<T>(val upstream: FlowCollector<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Values must be ActionUpdate or the cast throws; states that are not loaded are
        // dropped.
        if ((value as ActionUpdate<*>).actionState == ActionState.SUCCESS) {
            upstream.emit(value)
        }
    }
}
