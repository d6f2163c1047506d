package co.jaltavo.app.feature.main.ui.profile.invitefriends

import kotlinx.coroutines.flow.FlowCollector
import app.result2.UserStatusResult
import uistate.CountriesUiState

class InviteStatusCollector(val viewModel: InviteFriendsViewModel) :
    FlowCollector<CountriesUiState<UserStatusResult>> {
    /**
     * Each of the three lists is searched on its own, so a user in several lists gets the new
     * status in each, but only the first match per list.
     */
    override suspend fun emit(value: CountriesUiState<UserStatusResult>) {
        val result = value.result

        // Update the matching user in each list with the new status
        val users = viewModel.usersContent
        // A missing user or absent data gives -1, and the let runs only when getItemOrNull returns
        // an item for that index.
        val usersIndex = users.currentState().data?.indexOfFirst { it.id == result.userId } ?: -1
        users.getItemOrNull(usersIndex)?.let {
            users.updateItem(usersIndex, it.copy(status = result.status))
        }

        val contacts = viewModel.contactsContent
        val contactsIndex = contacts.currentState().data?.indexOfFirst { it.id == result.userId } ?: -1
        contacts.getItemOrNull(contactsIndex)?.let {
            contacts.updateItem(contactsIndex, it.copy(status = result.status))
        }

        val suggestedFriends = viewModel.suggestedFriendsContent
        val suggestedIndex = suggestedFriends.currentState().data?.indexOfFirst { it.id == result.userId } ?: -1
        suggestedFriends.getItemOrNull(suggestedIndex)?.let {
            suggestedFriends.updateItem(suggestedIndex, it.copy(status = result.status))
        }
    }
}
