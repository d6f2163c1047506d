package co.jaltavo.app.feature.main.ui.titlepreview

import kotlinx.coroutines.flow.FlowCollector
import actions.ActionUpdate
import co.jaltavo.app.core.common.events.ActionState

/**
 * Only values whose action is in progress pass. Each value is cast to ActionUpdate.
 */
class ActiveStateFilter<T>(private val upstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if ((value as ActionUpdate<*>).actionState == ActionState.IN_PROGRESS) upstream.emit(value)
    }
}
