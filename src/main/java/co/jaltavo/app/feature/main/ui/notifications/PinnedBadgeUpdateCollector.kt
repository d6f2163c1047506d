/*
 * When a badge change event arrives, demotes every pinned badge notification except the event's
 * badge to owned and writes the list back; with no loaded list it does nothing.
 */
package co.jaltavo.app.feature.main.ui.notifications

import badge.BadgeCount
import co.jaltavo.app.core.model.badges.BadgeState
import kotlinx.coroutines.flow.FlowCollector
import notification.NotificationItem
import result.ChangeEvent

internal class PinnedBadgeUpdateCollector<T>(
    val viewModel: NotificationsViewModel,
) : FlowCollector<ChangeEvent<BadgeCount>> {
    override suspend fun emit(event: ChangeEvent<BadgeCount>) {
        val pinnedBadgeId = event.value.id
        val notifications = viewModel.notifications.value.data
        if (notifications != null) {
            // E.g. badges A pinned, B pinned and C owned, with event id B, give A owned, B pinned
            // and C owned; the event's own badge is not set to pinned here.
            val updated = notifications.map { notification ->
                if (
                    notification is NotificationItem.NewBadgeActivity &&
                    notification.badgeStub.state == BadgeState.PINNED &&
                    notification.badgeStub.id != pinnedBadgeId
                ) {
                    notification.copy(
                        badgeStub = notification.badgeStub.copy(
                            state = BadgeState.OWNED,
                        )
                    )
                } else {
                    notification
                }
            }
            viewModel.notifications.setData(updated)
        }
    }
}
