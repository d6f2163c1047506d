package co.jaltavo.app.feature.main.ui.notifications

import kotlinx.coroutines.flow.FlowCollector
import actions.ActionUpdate
import co.jaltavo.app.core.common.events.ActionState

class ReactionFilterCollector<T>(
    val upstream: FlowCollector<T>
) : FlowCollector<T> {

    /**
     * Only updates of succeeded actions reach upstream; every other value is dropped without notice.
     */
    override suspend fun emit(value: T) {
        if (value is ActionUpdate<*> && value.actionState == ActionState.SUCCESS)
            upstream.emit(value)
    }

}
