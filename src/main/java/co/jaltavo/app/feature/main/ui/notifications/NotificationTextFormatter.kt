/*
 * Supplies a function object that sets a NotificationText's parts to two fixed strings and returns
 * that same instance.
 */
package co.jaltavo.app.feature.main.ui.notifications

class NotificationTextFormatter(
    val firstPart: String,
    val secondPart: String,
    val variant: Int
): (NotificationText) -> NotificationText {
    override fun invoke(notificationText: NotificationText): NotificationText = notificationText.apply {
        parts = arrayOf(firstPart, secondPart)
    }
}
