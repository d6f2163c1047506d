package co.jaltavo.app.feature.main.ui.titlepreview

import kotlinx.coroutines.flow.FlowCollector
import actions.ActionUpdate
import co.jaltavo.app.core.common.events.ActionState

/**
 * Only in-progress or failed values pass. Every value must be an ActionUpdate.
 */
class WatchedStateFilter<T>(private val upstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val state = value as ActionUpdate<*>
        if (state.actionState == ActionState.IN_PROGRESS || state.actionState == ActionState.ERROR) upstream.emit(value)
    }
}
