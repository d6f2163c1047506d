/*
 * Binds a generic notification by showing only its formatted timestamp in titleText; item clicks
 * are set on the whole view through setOnItemClickListener.
 */
package co.jaltavo.app.feature.main.ui.notifications

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.activity.Activity2
import app.ui.binding.NotificationBinding
import dates.DateFormatter

class TextNotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = NotificationBinding.inflate(LayoutInflater.from(context), this)

    fun setNotification(notification: Activity2.Generic) = with(binding) {
        // No other field of the notification is read here.
        titleText.text = DateFormatter.format(notification.timestamp)
    }

    fun setOnItemClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }
}
