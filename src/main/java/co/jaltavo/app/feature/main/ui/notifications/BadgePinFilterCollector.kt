/*
 * Forwards only badge change events marked pinned and drops the rest; the cast to T is erased at
 * runtime, so the event itself goes downstream.
 */
package co.jaltavo.app.feature.main.ui.notifications

import badge.BadgeCount
import kotlinx.coroutines.flow.FlowCollector
import result.ChangeEvent

class BadgePinFilterCollector<T>(
    val upstream: FlowCollector<T>,
) : FlowCollector<ChangeEvent<BadgeCount>> {
    override suspend fun emit(value: ChangeEvent<BadgeCount>) {
        if (value.isPinned) {
            upstream.emit(value as T)
        }
    }
}
