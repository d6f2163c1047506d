/*
 * Handles taps on user rows in a reactions list by the action code given at construction.
 * ACTION_UPSERT records the tap on the fragment and passes the user to the view model's status use
 * case. Any other code asks the hosting activity to navigate to the user.
 */
package app.reactions.ui

import android.view.View
import app.navigation.Direction
import app.navigation.EventSink
import co.jaltavo.app.core.ui.user.UserItemView
import com.airbnb.epoxy.OnModelClickListener
import ui.useritem.UserItemViewModel as UserItemViewModel_

public class UserClickListener(
    private val fragment: ReactionUsersFragment,
    private val action: Int,
) : OnModelClickListener<UserItemViewModel_, UserItemView> {

    override fun onClick(model: UserItemViewModel_, view: UserItemView?, clickedView: View?, position: Int) {
        // With ACTION_UPSERT, track is called with null as its second argument.
        when (action) {
            ReactionUsersFragment.ACTION_UPSERT -> {
                val user = model.user
                fragment.trackUserClick(user)
                fragment.userListViewModel.toggleUserStatusUseCase.track(user, null)
            }
            else -> {
                (fragment.requireActivity() as? EventSink)?.send(
                    Direction.StringFlagDirection(model.user.id)
                )
            }
        }
    }
}
