package co.jaltavo.app.feature.main.ui.main

import kotlinx.coroutines.flow.FlowCollector
import actions.ActionUpdate

class MainLabelFlowCollector(val upstream: FlowCollector<Int?>) : FlowCollector<ActionUpdate<*>> {
    /**
     * The event's payload is ignored; any event triggers the same emission.
     */
    override suspend fun emit(value: ActionUpdate<*>) {
        // Every event maps to the same string resource id.
        upstream.emit(2132017284)
    }
}
