/*
 * Wraps a FlowCollector as a filter stage: emit passes an ActionUpdate to upstream only when its
 * actionState is SUCCESS, unchanged and in arrival order.
 */
package co.jaltavo.app.feature.main.ui.main

import kotlinx.coroutines.flow.FlowCollector
import actions.ActionUpdate
import co.jaltavo.app.core.common.events.ActionState

class MainViewModelFilterCollector<T>(val upstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Drops values until loaded; a non-ActionUpdate value throws ClassCastException.
        if ((value as ActionUpdate<*>).actionState == ActionState.SUCCESS) {
            upstream.emit(value)
        }
    }
}
