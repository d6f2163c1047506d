/*
 * Handles clicks on contact list items. Option 0 toggles the clicked user's follow status inside
 * the view model's live data. Any other option sends the user's handle as a navigation direction
 * to the hosting activity.
 */
package co.jaltavo.app.feature.contact.ui

import android.app.Activity
import android.view.View
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.user.UserItemView
import com.airbnb.epoxy.OnModelClickListener
import app.navigation.Direction
import app.navigation.EventSink as Navigator
import ui.useritem.UserItemViewModel

internal class ContactUserClickListener(
    private val fragment: ContactListFragment,
    private val option: Int,
): OnModelClickListener<UserItemViewModel, UserItemView> {
    override fun onClick(model: UserItemViewModel, parentView: UserItemView, clickedView: View, position: Int) {
        val f = fragment
        when (option) {
            0 -> {
                val contactVm = f.getContactViewModel()
                val clickedUser: User = model.user()
                val contactData = contactVm.contactsLiveData
                // The lookup relies on User equality, and if no item matches, the phone number and
                // status stay null and nothing is updated.
                val match = contactData.value.items?.find { it == clickedUser }
                val phoneNumber = match?.phoneNumber
                val status = match?.withToggledFollow()?.status
                if (phoneNumber != null && status != null) {
                    // Every item with the same phone number gets the toggled status, not just the
                    // clicked one.
                    contactData.updateItems({ it.phoneNumber == phoneNumber }) { copy(status = status) }
                }
            }
            else -> {
                (f.context as Activity as Navigator).send(Direction.StringFlagDirection(model.user().handle))
            }
        }
    }
}
