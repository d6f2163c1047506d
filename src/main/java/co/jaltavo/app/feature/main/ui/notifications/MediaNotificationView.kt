/*
 * Shows an out-now notification for a title: its poster, a media button reflecting the title's
 * reaction, the synopsis, the description and the formatted timestamp, with the header hidden. The
 * caller wires item clicks and queue-state changes through the two setters, while poster-frame
 * clicks go to a ClickDispatcher bound to this view.
 */
package co.jaltavo.app.feature.main.ui.notifications

import app.activity.Activity2 as NotificationItem
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.binding.NotificationItemBinding
import app.ui.clicks.ClickDispatcher
import co.jaltavo.app.core.ui.buttons.QueueMediaButton
import co.jaltavo.app.core.ui.poster.PosterImage
import dates.DateFormatter

class MediaNotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = NotificationItemBinding.inflate(LayoutInflater.from(context), this)

    fun setNotification(notification: NotificationItem.OutNowActivity) = with(binding) {
        mediaButton.setSingleAction(true)

        with(notification.titleStub) {
            mediaButton.setReaction(reaction = reaction, hasManyActions = false)
            poster.posterViewData = PosterImage.DefaultPosterImage(posterImageUrl)
            timeText.text = DateFormatter.format(notification.timestamp)
            // The header is hidden on every bind, whatever state a reused view was in.
            binding.headerText.isVisible = false
            titleText.text = synopsis
            textView.text = notification.description
        }

        // Poster-frame taps are routed through a new ClickDispatcher created on each bind.
        mediaFrame.setOnClickListener(ClickDispatcher(this@MediaNotificationView, 18))
    }

    fun setOnItemClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }

    fun setQueueStateChangeListener(listener: ((QueueMediaButton.QueueState) -> Unit)?) {
        binding.mediaButton.setOnQueueStateChangeListener(listener)
    }
}
