/*
 * Holds a notification's full body text and, in parts, the substrings that callers pick out within
 * it. parts stays null until it is assigned.
 */
package co.jaltavo.app.feature.main.ui.notifications

import android.content.Context

class NotificationText(
    val context: Context,
    val fullBody: String
) {

    var parts: Array<String>? = null

    // Theme attribute ids
    companion object {
        const val COLOR_ATTR = com.google.android.material.R.attr.colorOnSurface
        const val TEXT_STYLE_ATTR = 2130968909
    }

}
