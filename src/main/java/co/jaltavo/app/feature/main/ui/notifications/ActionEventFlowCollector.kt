package co.jaltavo.app.feature.main.ui.notifications

import event.ChangeEvent
import kotlinx.coroutines.flow.FlowCollector

/* Emits the wrapped value of each change event. */
class ActionEventFlowCollector<T>(
  private val downstream: FlowCollector<T>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Every event passes, changed or not. The cast throws for non-ChangeEvent values.
        val actionEvent = value as ChangeEvent
        // The cast to T is unchecked, so a mismatched type fails only where downstream uses the
        // value.
        downstream.emit(actionEvent.value as T)
    }
}
