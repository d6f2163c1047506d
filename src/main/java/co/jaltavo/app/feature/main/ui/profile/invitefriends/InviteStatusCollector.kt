package co.jaltavo.app.feature.main.ui.profile.invitefriends

import kotlinx.coroutines.flow.FlowCollector
import app.result2.UserStatusResult
import actions.ActionUpdate

class InviteStatusCollector(val viewModel: InviteFriendsViewModel) :
    FlowCollector<ActionUpdate<UserStatusResult>> {
    /**
     * Each of the three lists is searched on its own, so a user in several lists gets the new
     * status in each, but only the first match per list.
     */
    override suspend fun emit(value: ActionUpdate<UserStatusResult>) {
        val result = value.content

        // Update the matching user in each list with the new status
        val users = viewModel.usersContent
        // A missing user or absent data gives -1, and the let runs only when getItemAt returns
        // an item for that index.
        val usersIndex = users.value.data?.indexOfFirst { it.handle == result.userHandle } ?: -1
        users.getItemAt(usersIndex)?.let {
            users.setItemAt(usersIndex, it.copy(status = result.status))
        }

        val contacts = viewModel.contactsContent
        val contactsIndex = contacts.value.data?.indexOfFirst { it.handle == result.userHandle } ?: -1
        contacts.getItemAt(contactsIndex)?.let {
            contacts.setItemAt(contactsIndex, it.copy(status = result.status))
        }

        val suggestedFriends = viewModel.suggestedFriendsContent
        val suggestedIndex = suggestedFriends.value.data?.indexOfFirst { it.handle == result.userHandle } ?: -1
        suggestedFriends.getItemAt(suggestedIndex)?.let {
            suggestedFriends.setItemAt(suggestedIndex, it.copy(status = result.status))
        }
    }
}
