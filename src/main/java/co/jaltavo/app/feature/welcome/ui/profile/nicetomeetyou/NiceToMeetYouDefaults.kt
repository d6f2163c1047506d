/*
 * Fixed values for the screen: the 160-pixel side for uploaded photos and the navigation to the
 * pending-followers screen.
 */
package co.jaltavo.app.feature.welcome.ui.profile.nicetomeetyou

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import co.jaltavo.app.R

object NiceToMeetYouDefaults {
    const val MAX_PHOTO_SIZE = 160

    /**
     * A new action object is built on each read.
     */
    val destinationAfterNext: NavDirections
        get() = ActionOnlyNavDirections(R.id.pendingFollowersFragment)
}
