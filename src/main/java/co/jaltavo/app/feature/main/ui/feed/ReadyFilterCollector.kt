/*
 * Lets through only ActionUpdate values whose state is IN_PROGRESS and drops all other states. A
 * value that is not an ActionUpdate fails the cast and throws.
 */
package co.jaltavo.app.feature.main.ui.feed

import kotlinx.coroutines.flow.FlowCollector
import actions.ActionUpdate
import co.jaltavo.app.core.common.events.ActionState

class ReadyFilterCollector<T>(val upstream: FlowCollector<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if ((value as ActionUpdate<*>).actionState == ActionState.IN_PROGRESS) {
            upstream.emit(value)
        }
    }
}
