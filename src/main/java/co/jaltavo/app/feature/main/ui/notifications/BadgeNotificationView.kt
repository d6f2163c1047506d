/*
 * Binds a new-badge notification into an inflated pin layout, showing the badge icon, a pin button
 * that mirrors the badge's state, a styled title and the formatted timestamp. Callers bind data
 * through setNotification and wire clicks separately: pin taps go to the pin button and item taps
 * go to the whole view.
 */
package co.jaltavo.app.feature.main.ui.notifications

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.activity.Activity2
import app.ui.binding.NotificationPinBinding
import co.jaltavo.app.core.model.badges.BadgeState
import co.jaltavo.app.core.ui.buttons.QueuePinButton
import co.jaltavo.app.core.ui.extensions.getStringResource
import co.jaltavo.app.core.ui.extensions.loadUrlImage
import co.jaltavo.app.feature.discover.ui.StringMatchFunction
import co.jaltavo.app.feature.main.R
import co.jaltavo.app.feature.main.ui.notifications.NotificationTextStyler.buildStyledText
import dates.DateFormatter

class BadgeNotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = NotificationPinBinding.inflate(LayoutInflater.from(context), this)

    private fun setBadgePinState(state: BadgeState) {
        // The mapping is inverted: a PINNED badge sets the button to UNPIN, and every other badge
        // state sets it to PIN.
        binding.pinButton.setPinState(
            if (state == BadgeState.PINNED) QueuePinButton.PinState.UNPIN else QueuePinButton.PinState.PIN
        )
    }

    fun setNotification(notification: Activity2.NewBadgeActivity) = with(binding) {
        iconImage.loadUrlImage(notification.badgeStub.imageUrl)
        setBadgePinState(notification.badgeStub.state)
        val subtitle = getStringResource(R.string.notifications_earned_badge_subtitle)
        val title = getStringResource(R.string.notifications_earned_badge_title)
        // The title text is built from the subtitle string, with a StringMatchFunction over the
        // title string passed to buildStyledText.
        titleText.text = buildStyledText(context, subtitle, StringMatchFunction(title, 2))
        subtitleText.text = DateFormatter.format(notification.timestamp)
    }

    fun setOnPinClickListener(listener: OnClickListener?) {
        binding.pinButton.setClickListener(listener)
    }

    fun setOnItemClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
