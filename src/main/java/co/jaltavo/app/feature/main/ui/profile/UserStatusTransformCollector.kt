/*
 * Unwraps each Result2 with successValue() and hands the result, cast to T without a runtime
 * check, to the downstream collector.
 */
package co.jaltavo.app.feature.main.ui.profile

import result.Result2
import result.successValue
import kotlinx.coroutines.flow.FlowCollector

private class UserStatusTransformCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<Result2> {
    override suspend fun emit(value: Result2) {
        downstream.emit(value.successValue() as T)
    }
}
