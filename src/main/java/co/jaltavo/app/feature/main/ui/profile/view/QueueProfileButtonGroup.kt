/*
 * Switches a profile's button row between the own-profile set and the other-user set each time
 * user is assigned, and keeps the notification button's icon and checked state in step with
 * hasNotifications. Setting user first recomputes isOtherUser, then reapplies the notification
 * state, then sets visibilities and the follow button's state from the user's status. That order
 * matters because setNotificationButtonState reads isOtherUser and returns early on another user's
 * profile. Only the settings button's click is wired here.
 */
package co.jaltavo.app.feature.main.ui.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.buttons.QueueFollowButton
import app.ui.binding.ProfileButtonsBinding

/**
 * Shows either the own-profile buttons (notifications, share, settings, add friends) or the other-user
 * buttons (small share, follow action, more), depending on user.
 */
class QueueProfileButtonGroup @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    val binding = ProfileButtonsBinding.inflate(LayoutInflater.from(context), this)

    var hasNotifications: Boolean = false
        set(value) {
            // Skipping unchanged values avoids reloading the drawable, but it also means an
            // assignment made before user is set is not repeated, which is why the user setter
            // reapplies it.
            if (field == value) return
            field = value
            setNotificationButtonState(value)
        }

    var user: User? = null
        set(value) {
            field = value
            // A null user counts as the own profile, so null shows the own-profile buttons with
            // the add-friends state.
            isOtherUser = value != null && value.isCurrentUser.not()
            setNotificationButtonState(hasNotifications)

            binding.secondButton.isVisible = !isOtherUser
            binding.fourthButton.isVisible = !isOtherUser
            binding.thirdButton.isVisible = !isOtherUser
            binding.fifthButton.isVisible = isOtherUser
            // The own profile's action button adds friends (its click opens the invite flow).
            binding.followButton.isVisible = true
            binding.firstButton.isVisible = isOtherUser
            // Worked case: another user with status FOLLOWING gives FOLLOWING, BLOCKED gives
            // UNBLOCK, and any other status, including a null one, gives FOLLOW.
            binding.followButton.followState = (
                if (!isOtherUser) {
                    QueueFollowButton.FollowState.ADD_FRIENDS
                } else {
                    when (value?.status) {
                        User.Status.FOLLOW_BACK -> QueueFollowButton.FollowState.FOLLOW_BACK
                        User.Status.FOLLOWING -> QueueFollowButton.FollowState.FOLLOWING
                        User.Status.BLOCKED -> QueueFollowButton.FollowState.UNBLOCK
                        else -> QueueFollowButton.FollowState.FOLLOW
                    }
                }
            )
        }

    private fun setNotificationButtonState(hasNotifications: Boolean) {
        // On another user's profile the notification button is hidden, so its icon and checked
        // state are left as they are.
        if (isOtherUser) return
        val icon = when (hasNotifications) {
            true -> ContextCompat.getDrawable(context, co.jaltavo.app.core.ui.R.drawable.ic_notifications_has_notification)
            false -> ContextCompat.getDrawable(context, co.jaltavo.app.core.ui.R.drawable.ic_notifications)
        }
        binding.secondButton.icon = icon
        binding.secondButton.isChecked = hasNotifications
    }

    // True when the shown profile is not the current user's own
    var isOtherUser = false

    /**
     * thirdButton is visible only on the own profile, so this listener fires only there.
     */
    fun settingsClickListener(listener: View.OnClickListener) {
        binding.thirdButton.setOnClickListener(listener)
    }
}
