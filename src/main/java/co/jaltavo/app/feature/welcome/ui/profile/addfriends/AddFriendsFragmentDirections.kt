package co.jaltavo.app.feature.welcome.ui.profile.addfriends

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import co.jaltavo.app.feature.welcome.R

class AddFriendsFragmentDirections private constructor() {
    companion object {
        /**
         * Leaves the contacts step for the screen that ends the sign-up.
         */
        fun goToProfileCompletedScreen(): NavDirections = ActionOnlyNavDirections(R.id.open_profile_completed)
    }
}
