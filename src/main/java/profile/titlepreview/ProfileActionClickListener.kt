/*
 * Handles clicks for both the title preview sound buttons and the profile action button through
 * four untyped slots, whose meaning depends on action. For 0 and 1 the slots are the button that
 * calls fadeOutAndReplace, the button passed to it, the player and a sound state callback.
 * Otherwise they are the target user, the profile fragment, the button group and the profile
 * binding. A slot of the wrong type throws ClassCastException when clicked.
 */
package profile.titlepreview

import android.view.View
import android.widget.ImageButton
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.findNavController
import app.ui.binding.ProfileBinding
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.extensions.fadeOutAndReplace
import co.jaltavo.app.core.ui.extensions.vibrate
import co.jaltavo.app.core.ui.video.TitlePreviewVideoView
import co.jaltavo.app.feature.main.MainNavDirections
import co.jaltavo.app.feature.main.ui.profile.ProfileFragment
import co.jaltavo.app.feature.main.ui.profile.view.QueueProfileButtonGroup

/**
 * Shared click listener. [action] 0 and 1 switch the preview sound on and off,
 * any other value handles the profile action button.
 */
class ProfileActionClickListener(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            // Action 0 sets full volume and reports ON. Action 1 sets volume 0 and reports OFF.
            0 -> {
                (first as ImageButton).fadeOutAndReplace(second as ImageButton)
                (third as ExoPlayer).volume = 1.0f
                (fourth as (TitlePreviewVideoView.SoundState) -> Unit).invoke(TitlePreviewVideoView.SoundState.ON)
            }
            1 -> {
                (first as ImageButton).fadeOutAndReplace(second as ImageButton)
                (third as ExoPlayer).volume = 0.0f
                (fourth as (TitlePreviewVideoView.SoundState) -> Unit).invoke(TitlePreviewVideoView.SoundState.OFF)
            }
            else -> {
                val targetUser = first as User
                val fragment = second as ProfileFragment
                // The own profile's button opens the invite flow instead of the regular user
                // action.
                if (targetUser.isCurrentUser) {
                    fragment.trackEventWithCallback(AnalyticsEvent.ADD_FRIENDS, null)
                    val buttonGroup = third as QueueProfileButtonGroup
                    // Navigation goes through the button group's NavController and passes the
                    // current user's id.
                    buttonGroup.findNavController().navigate(MainNavDirections.openInviteFriends(targetUser.id))
                } else {
                    fragment.trackEventWithCallback(AnalyticsEvent.buttonClickedEvent(targetUser), null)
                    // Tracking runs before the status read, so the vibration check sees the status
                    // the binding holds after this call.
                    fragment.profileViewModel.toggleUserStatusUseCase.track(targetUser, null)
                    // When the binding has no user the status is null, so no vibration follows.
                    val status = (fourth as ProfileBinding).buttonGroup.user?.status
                    if (status == User.Status.FOLLOW_BACK || status == User.Status.NONE) {
                        // Haptic feedback fires only for these two statuses.
                        fragment.context?.vibrate(25L, 10)
                    }
                }
            }
        }
    }
}
