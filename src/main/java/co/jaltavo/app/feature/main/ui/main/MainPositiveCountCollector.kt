/*
 * Maps each count to true when it is above zero, so zero and negative counts emit false.
 */
package co.jaltavo.app.feature.main.ui.main

import kotlinx.coroutines.flow.FlowCollector

class MainPositiveCountCollector(val upstream: FlowCollector<Boolean>) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        upstream.emit(value > 0)
    }
}
