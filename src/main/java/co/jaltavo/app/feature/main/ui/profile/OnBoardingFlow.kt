package co.jaltavo.app.feature.main.ui.profile

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.user.api.UserApi
import co.jaltavo.app.App
import co.jaltavo.app.core.model.users.UserFilter
import co.jaltavo.app.feature.main.MainNavDirections
import co.jaltavo.app.feature.updates.SyncContactsNavDirections
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The profile's two first-steps buttons: find people to follow, or find friends among the phone's
 * contacts. Both open their screen from the profile's navigation, with the arguments it reads.
 */
object OnBoardingFlow : KoinComponent {
    fun addBot(navController: NavController) = navController.navigate(
        MainNavDirections.openSearchUsers(get<UserApi>().getCurrentUser()?.handle.orEmpty(), UserFilter.FOLLOWING)
    )

    fun addFriendsFromAuth(navController: NavController) =
        navController.navigate(SyncContactsNavDirections.openSyncContacts())
}

internal val Fragment.queueApp: App get() = requireActivity().application as App

internal val App.onBoardingFlow: OnBoardingFlow get() = OnBoardingFlow
