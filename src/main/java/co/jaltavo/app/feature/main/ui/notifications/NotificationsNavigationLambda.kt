/*
 * Handles two notification screen actions by kind: kind 0 reloads the notification list, and any
 * other kind treats the value as a title and posts a title-preview direction, with no source
 * title, as the pending event.
 */
package co.jaltavo.app.feature.main.ui.notifications

import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.BaseViewModel.Companion.setLiveDataValue
import co.jaltavo.app.feature.main.MainNavDirections

class NotificationsNavigationLambda(
    val viewModel: NotificationsViewModel,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> viewModel.notifications.refresh()
            else -> {
                val title = value as Title
                viewModel.pendingEvent.setLiveDataValue(
                    MainNavDirections.openTitlePreview(title = title, srcTitleId = null)
                )
            }
        }
    }
}
