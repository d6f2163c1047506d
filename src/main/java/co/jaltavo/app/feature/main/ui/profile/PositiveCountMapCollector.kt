package co.jaltavo.app.feature.main.ui.profile

import kotlinx.coroutines.flow.FlowCollector

/** Forwards whether each received count is positive. */
class PositiveCountMapCollector<T>(
    val downstream: FlowCollector<Boolean>
) : FlowCollector<Int> {
    /**
     * Zero and negative counts both emit false.
     */
    override suspend fun emit(value: Int) {
        downstream.emit(value > 0)
    }
}
