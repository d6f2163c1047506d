/*
 * Merges a freshly loaded notification page into the view model's list and clears the stored push
 * counter; failed loads are only logged.
 */
package co.jaltavo.app.feature.main.ui.notifications

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import page.NotificationPage
import result.LoadResult
import result.errorOrNull
import result.getData
import result.isSuccess

internal class NewNotificationsCollector<T>(
    val viewModel: NotificationsViewModel,
) : FlowCollector<LoadResult<NotificationPage>> {
    override suspend fun emit(result: LoadResult<NotificationPage>) {
        if (result.isSuccess) {
            val pageItems = result.getData().items
            val existing = viewModel.notifications.value.data
            if (existing != null) {
                val existingItems = when {
                    // Checks the page against the list's first page-sized slice, e.g. 5 held and 3
                    // new compares items 0..2; an empty list gives null, which never matches, and
                    // a shorter list is compared whole.
                    existing.isNotEmpty() && existing.size >= pageItems.size -> existing.subList(0, pageItems.size)
                    existing.isEmpty() -> null
                    else -> existing
                }
                // A mismatch prepends the page, so 5 held plus 3 new gives 8.
                if (existingItems != pageItems) {
                    val list = existing.toMutableList()
                    list.addAll(0, pageItems)
                    viewModel.notifications.setData(list)
                }
            }
            // Runs on every success, even when no list was loaded.
            viewModel.pushCounter.storage.remove("push_counter")
            viewModel.events.setLiveDataValue(Unit)
        } else {
            Logger.d(result.errorOrNull(), "Failed to load new notifications.")
        }
    }
}
