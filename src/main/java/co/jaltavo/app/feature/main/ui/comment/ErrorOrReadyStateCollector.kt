/*
 * Wraps a FlowCollector and forwards only updates whose actionState is SUCCESS or ERROR, dropping
 * every other state before it reaches upstream.
 */
package co.jaltavo.app.feature.main.ui.comment

import kotlinx.coroutines.flow.FlowCollector
import actions.ActionUpdate
import co.jaltavo.app.core.common.events.ActionState

class ErrorOrReadyStateCollector<UiModel : Any>(
    val upstream: FlowCollector<ActionUpdate<UiModel>>,
) : FlowCollector<ActionUpdate<UiModel>> {

    override suspend fun emit(value: ActionUpdate<UiModel>) {
        if (value.actionState == ActionState.SUCCESS || value.actionState == ActionState.ERROR) upstream.emit(value)
    }
}
