/*
 * Wraps a downstream collector and forwards only the values whose shouldEmit() is true, casting
 * each value to UserStatusResultUiState first.
 */
package co.jaltavo.app.feature.friends.list

import kotlinx.coroutines.flow.FlowCollector
import result.UserStatusResultUiState

class FilteringCollector<T>(private val upstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val event = value as UserStatusResultUiState
        if (event.shouldEmit()) {
            upstream.emit(value)
        }
    }
}
