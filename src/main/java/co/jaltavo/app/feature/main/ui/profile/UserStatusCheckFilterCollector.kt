/*
 * Filters a flow of Result2 values, forwarding only those for which isSuccessful() returns true.
 */
package co.jaltavo.app.feature.main.ui.profile

import result.Result2
import result.isSuccessful
import kotlinx.coroutines.flow.FlowCollector

private class UserStatusCheckFilterCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws if the flow carries anything other than a Result2.
        value as Result2
        if (value.isSuccessful()) {
            downstream.emit(value)
        }
    }
}
