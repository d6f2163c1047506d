/*
 * Passes only positive push counts downstream; zero and negative counts are dropped.
 */
package co.jaltavo.app.feature.main.ui.notifications

import kotlinx.coroutines.flow.FlowCollector

class PushCountFilterCollector<T>(
    val upstream: FlowCollector<T>,
) : FlowCollector<Int> {
    override suspend fun emit(pushCount: Int) {
        if (pushCount > 0) {
            upstream.emit(value = pushCount as T)
        }
    }
}
