/*
 * Forwards push counts only after the notification list has data; counts that arrive before that
 * are dropped, not held for later.
 */
package co.jaltavo.app.feature.main.ui.notifications

import kotlinx.coroutines.flow.FlowCollector

class PendingPushFilterCollector<T>(
    val upstream: FlowCollector<T>,
    val viewModel: NotificationsViewModel,
) : FlowCollector<Int> {
    override suspend fun emit(count: Int) {
        val hasInitialized = viewModel.notifications.value.data != null
        if (hasInitialized) {
            upstream.emit(value = count as T)
        }
    }
}
