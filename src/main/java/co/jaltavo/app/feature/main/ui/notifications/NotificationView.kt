/*
 * Renders one user-activity notification row. It shows the avatar with its verification state, a
 * status button visible only for new followers, a title and a formatted timestamp. The title is
 * built from string resources: the formatted handle, plus points for comment likes, is placed into
 * a body template and also recorded as parts of the full text. setNotification fills the inflated
 * binding each time a notification is bound. The two listener setters let the owner attach a
 * follow click and a whole-row click.
 */
package co.jaltavo.app.feature.main.ui.notifications

import app.activity.Activity2.UserActivity
import app.activity.Activity2.UserActivity.CommentLikedActivity
import app.activity.Activity2.UserActivity.NewContactActivity
import app.activity.Activity2.UserActivity.NewFollowerActivity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import co.jaltavo.app.core.ui.extensions.getStringResource
import app.ui.binding.StatusNotificationBinding
import dates.DateFormatter

class NotificationView @JvmOverloads constructor(

    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : ConstraintLayout(

    context,
    attrs,
    defStyleAttr
) {


    /**
     * The binding is inflated with this view as its parent, so its views become children of this
     * ConstraintLayout.
     */
    private val binding = StatusNotificationBinding.inflate(LayoutInflater.from(context), this)

    fun setNotification(notification: UserActivity) {
        binding.apply {
            avatar.loadImage(notification.user.pictureUrl)
            avatar.verified = notification.user.isVerified
            avatar.verificationType = notification.user.verificationType
            statusButton.isVisible = notification is NewFollowerActivity
            // The user is set on the button for every activity type, including those where the
            // button is hidden.
            statusButton.setUser(notification.user)
        }

        // Each branch first formats the handle, then inserts that string into the type's body
        // template. It also stores the same string as a part so it can be found inside the full
        // text.
        val title = when (notification) {
            is NewFollowerActivity -> {
                val user = getStringResource(2132018151)
                    .format(notification.user.handle)
                val fullText = getStringResource(2132017733).format(user)
                notificationText(
                    context,
                    fullText
                ) {
                    // Inside the builder block, parts is set on the new NotificationText, and the
                    // closing this returns it as the result.
                    parts = arrayOf(user)
                    this
                }
            }

            is NewContactActivity -> {
                val processedText = getStringResource(2132018151)
                    .format(notification.user.handle)
                val fullMessage = getStringResource(2132017731).format(processedText)
                notificationText(
                    context,
                    fullMessage
                ) {
                    parts = arrayOf(processedText)
                    this
                }
            }

            is CommentLikedActivity -> {
                val username = getStringResource(2132018151)
                    .format(notification.user.handle)
                // For comment likes, the points go through their own template. Username and points
                // are kept as parts in the same order they fill the body template.
                val iQueuePoints = getStringResource(2132017748)
                    .format(notification.iQueuePoints)
                val content = getStringResource(2132017730).format(username, iQueuePoints)
                notificationText(
                    context,
                    content
                ) {
                    parts = arrayOf(username, iQueuePoints)
                    this
                }
            }
        }

        binding.titleText.text = title
        // The timestamp is formatted fresh on every bind, so the text reflects the moment of
        // binding.
        binding.timeText.text = DateFormatter.format(notification.timestamp)
    }

    fun setOnFollowClickListener(listener: View.OnClickListener?) {
        // Passing null removes the follow click handler.
        binding.statusButton.setOnClickListener(listener)
    }

    fun setOnItemClickListener(listener: View.OnClickListener?) {
        // The listener goes on the whole view, so a tap anywhere outside the status button
        // triggers it.
        setOnClickListener(listener)
    }


}
