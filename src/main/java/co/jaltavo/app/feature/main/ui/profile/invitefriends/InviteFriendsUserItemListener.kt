/*
 * Click listener bound to one user of an invite-friends tab: type 0 opens that user's profile, and
 * any other type removes the user from the suggested-friends list.
 */
package co.jaltavo.app.feature.main.ui.profile.invitefriends

import android.view.View
import androidx.navigation.fragment.findNavController
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.user.UserItemView
import co.jaltavo.app.feature.main.ui.profile.ProfileFragment
import com.airbnb.epoxy.OnModelClickListener
import ui.useritem.UserItemViewModel as UserItemViewModel_

class InviteFriendsUserItemListener(
    private val fragment: InviteFriendsTabFragment,
    private val user: User,
    private val type: Int
) : OnModelClickListener<UserItemViewModel_, UserItemView> {

    override fun onClick(model: UserItemViewModel_, parentView: UserItemView, clickedView: View, position: Int) {
        when (type) {
            0 -> fragment.findNavController().navigate(ProfileFragment.create(user.handle))

            else -> {
                val modelUser = model.user()
                val userHandle = user.handle
                // An entry matches if it equals the model's user or only shares the bound user's
                // handle, so the item still goes when the two are different instances.
                fragment.inviteFriendsViewModel.suggestedFriendsContent.removeItem {
                    it == modelUser || it.handle == userHandle
                }
            }
        }
    }
}
