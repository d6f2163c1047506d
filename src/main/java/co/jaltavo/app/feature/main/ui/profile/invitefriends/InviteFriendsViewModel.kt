/*
 * Holds the invite screen's three paged lists (user search, suggested friends and contacts) and
 * the use cases that the fragments and listeners call directly. On creation it limits the user
 * search to users not yet followed. For the life of viewModelScope, it also feeds each non-null
 * user status change to an InviteStatusCollector.
 */
package co.jaltavo.app.feature.main.ui.profile.invitefriends

import androidx.lifecycle.viewModelScope
import co.jaltavo.app.core.domain.profile.ContactsUseCase
import co.jaltavo.app.core.domain.profile.SuggestedUsersPager
import co.jaltavo.app.core.domain.userinfo.TrackUserInfoUseCase
import co.jaltavo.app.core.domain.userinfo.UserInfoSyncUseCase
import co.jaltavo.app.core.domain.users.PagedUsersUseCase
import co.jaltavo.app.core.model.users.UserFilter
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.content.ContentLiveData
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import phone.PhoneNumberHasher

class InviteFriendsViewModel(
    private val usersUseCase: PagedUsersUseCase,
    suggestedFriendsUseCase: SuggestedUsersPager,
    val contactsUseCase: ContactsUseCase,
    val toggleUserStatusUseCase: TrackUserInfoUseCase,
    private val userStatusChangesUseCase: UserInfoSyncUseCase,
    val phoneNumberMapper: PhoneNumberHasher,
) : BaseViewModel() {

    /**
     * All three lists start unloaded (autoLoadEnabled = false), so something else must trigger the first
     * load of each.
     */
    val usersContent = ContentLiveData(viewModelScope, usersUseCase, autoLoadEnabled = false)
    val suggestedFriendsContent = ContentLiveData(viewModelScope, suggestedFriendsUseCase, autoLoadEnabled = false)
    val contactsContent = ContentLiveData(viewModelScope, contactsUseCase, autoLoadEnabled = false)

    /** The users search's parameters: the fragment sets its query before refreshing usersContent. */
    val searchParams: PagedUsersUseCase get() = usersUseCase

    init {
        // The filter is set before any load can run, since usersContent does not auto-load, so
        // even the first search excludes followed users.
        usersUseCase.userFilter = UserFilter.NON_FOLLOWING

        // Collection runs until viewModelScope is cancelled when the view model is cleared, and
        // null statuses are dropped before they reach the collector.
        viewModelScope.launch {
            userStatusChangesUseCase.repository.userStatusFlow()
                .filter { it != null }
                .collect(InviteStatusCollector(this@InviteFriendsViewModel))
        }
    }
}
