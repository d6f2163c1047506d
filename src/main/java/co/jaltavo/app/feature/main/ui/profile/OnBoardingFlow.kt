package co.jaltavo.app.feature.main.ui.profile

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import co.jaltavo.app.App
import co.jaltavo.app.feature.main.R

/**
 * The profile's two first-steps buttons: find people to follow, or find friends among the phone's
 * contacts. Both open their screen from the profile's navigation.
 */
object OnBoardingFlow {
    fun addBot(navController: NavController) = navController.navigate(R.id.open_search_users)

    fun addFriendsFromAuth(navController: NavController) = navController.navigate(R.id.openSyncContacts)
}

internal val Fragment.queueApp: App get() = requireActivity().application as App

internal val App.onBoardingFlow: OnBoardingFlow get() = OnBoardingFlow
