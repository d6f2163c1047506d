package co.jaltavo.app.feature.main.ui.notifications

import android.content.Context
import android.text.SpannableString
import functions.ActionHandler

/**
 * Builds the styled notification text: [block] sets the parts of [fullBody] to highlight.
 */
fun notificationText(
    context: Context,
    fullBody: String,
    block: NotificationText.() -> NotificationText
): SpannableString = NotificationTextStyler.buildStyledText(
    context,
    fullBody,
    object : ActionHandler<NotificationText, NotificationText> {
        override fun invoke(p: NotificationText): NotificationText = p.block()
    }
)
