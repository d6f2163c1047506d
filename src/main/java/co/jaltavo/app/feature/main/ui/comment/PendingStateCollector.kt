/*
 * Forwards to the wrapped collector only updates whose actionState is SUCCESS, suspending until
 * upstream handles them, and any other state is discarded.
 */
package co.jaltavo.app.feature.main.ui.comment

import kotlinx.coroutines.flow.FlowCollector
import actions.ActionUpdate
import co.jaltavo.app.core.common.events.ActionState

class PendingStateCollector<UiModel : Any>(
    val upstream: FlowCollector<ActionUpdate<UiModel>>,
) : FlowCollector<ActionUpdate<UiModel>> {

    override suspend fun emit(value: ActionUpdate<UiModel>) {
        if (value.actionState == ActionState.SUCCESS) upstream.emit(value)
    }
}
