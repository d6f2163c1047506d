/*
 * Backs two list actions for the notifications fragment, chosen by kind: kind 0 calls k0 on the
 * recycler view with 0 and returns Unit, while any other kind turns a notification list into Epoxy
 * models, one per item in the same order.
 */
package co.jaltavo.app.feature.main.ui.notifications

import com.airbnb.epoxy.EpoxyModel
import notification.NotificationItem

class NotificationsListLambda(
    val f: NotificationsFragment,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                f.binding.recyclerView.k0(0)
                return Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val notifications = value as List<NotificationItem>
                // The when is an expression without else, so it must cover every notification
                // subtype and a new subtype needs a branch here; each model's id comes from the
                // item's own id field, which Epoxy uses to tell models apart between updates, and
                // user and feed items are built by the fragment's helpers.
                val models: List<EpoxyModel<*>> = notifications.map { notification ->
                    when (notification) {
                        is NotificationItem.GenericActivity -> NotificationGenericViewModel()
                            .id(notification.genericId)
                            .notification(notification)
                            .onItemClickListener(NotificationClickListener(f, 3))
                        is NotificationItem.NewBadgeActivity -> NotificationBadgeModel()
                            .id(notification.badgeActivityId)
                            .notification(notification)
                            .onItemClickListener(NotificationClickListener(f, 1))
                            .onPinClickListener(NotificationClickListener(f, 2))
                        is NotificationItem.OutNowActivity -> NotificationOutNowViewModel()
                            .id(notification.outNowId)
                            .notification(notification)
                            .onItemClickListener(NotificationClickListener(f, 10))
                            .queueStateChangeListener(NotificationAction(f, notification, 2))
                        is NotificationItem.UserActivity -> f.buildUserActivityModel(activity = notification)
                        is NotificationItem.FeedActivity -> f.buildFeedActivityModel(notification = notification)
                        is NotificationItem.DirectRecommendation -> NotificationRecommendationViewModel()
                            .id(notification.recommendationId)
                            .notification(notification)
                            .onItemClickListener(NotificationClickListener(f, 0))
                            .queueStateChangeListener(NotificationsSendActions(f, notification, 1))
                            .onReplyListener(NotificationsSendActions(f, notification, 0))
                    }
                }
                return models
            }
        }
    }
}
