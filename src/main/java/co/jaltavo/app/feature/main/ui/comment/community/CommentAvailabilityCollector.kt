package co.jaltavo.app.feature.main.ui.comment.community

import kotlinx.coroutines.flow.FlowCollector
import actions.ActionUpdate
import co.jaltavo.app.core.common.events.ActionState

internal class CommentAvailabilityCollector<T>(private val upstream: FlowCollector<T>) :
        FlowCollector<T> {
    /**
     * Drops values whose action is not in progress; a non-ActionUpdate value throws
     * ClassCastException.
     */
    override suspend fun emit(value: T) {
        if ((value as ActionUpdate<*>).actionState == ActionState.IN_PROGRESS) {
            upstream.emit(value)
        }
    }
}
