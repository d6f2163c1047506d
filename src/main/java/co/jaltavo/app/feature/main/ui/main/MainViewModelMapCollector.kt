/*
 * Maps every incoming value, whatever its type or content, to one fixed Int emitted upstream.
 */
package co.jaltavo.app.feature.main.ui.main

import kotlinx.coroutines.flow.FlowCollector

class MainViewModelMapCollector<T>(val upstream: FlowCollector<Int>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // string resource id
        upstream.emit(2132017288)
    }
}
