/*
 * Filters a flow, forwarding upstream only ActionUpdate values that are in progress or succeeded.
 */
package co.jaltavo.app.feature.main.ui.comment.community

import kotlinx.coroutines.flow.FlowCollector
import actions.ActionUpdate
import co.jaltavo.app.core.common.events.ActionState

internal class CommentAvailabilityOrStateCollector<T>(private val upstream: FlowCollector<T>) :
        FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A non-ActionUpdate value throws ClassCastException, and the cast also smart-casts value
        // for the second check.
        if ((value as ActionUpdate<*>).actionState == ActionState.IN_PROGRESS || value.actionState == ActionState.SUCCESS) {
            upstream.emit(value)
        }
    }
}
