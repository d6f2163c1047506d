/*
 * Works on new-follower notifications for one user handle: kind 0 tests whether an item is a
 * new-follower activity for that handle, and any other kind returns a copy with the follower's
 * status replaced by the source's status.
 */
package co.jaltavo.app.feature.main.ui.notifications

import notification.NotificationItem
import status.BadgeStatusSource

class NotificationUserStatusLambda(
    val statusSource: BadgeStatusSource,
    val kind: Int,
) : (NotificationItem) -> Any {

    override fun invoke(notification: NotificationItem): Any {
        when (kind) {
            0 -> return notification is NotificationItem.UserActivity.NewFollowerActivity &&
                notification.newFollowerUser.id == statusSource.userHandle
            else -> {
                // Items that are not new-follower activities throw here.
                val activity = notification as NotificationItem.UserActivity.NewFollowerActivity
                return activity.copy(
                    newFollowerUser = activity.newFollowerUser.copy(
                        status = statusSource.status,
                    )
                )
            }
        }
    }
}
