/*
 * Holds the contact list and drives the done step of the contacts screen. Hashed phone numbers are
 * stored in the contacts use case, which ContentLiveData reloads on refresh. Successful
 * user-status changes also trigger a reload. onDone sends one follow request per followed user and
 * fires doneEvent only after every request has finished.
 */
package co.jaltavo.app.feature.contact.ui

import androidx.lifecycle.viewModelScope
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.common.events.ActionState
import co.jaltavo.app.core.domain.profile.ContactsUseCase
import co.jaltavo.app.core.domain.userinfo.UserInfoSyncUseCase
import co.jaltavo.app.core.domain.userinfo.UserInfoUpdateUseCase
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.SingleLiveEvent
import co.jaltavo.app.core.ui.content.ContentLiveData
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import phone.PhoneNumberHasher

class ContactListViewModel(
    private val contactsUseCase: ContactsUseCase,
    private val userStatusChangesUseCase: UserInfoSyncUseCase,
    private val phoneNumberMapper: PhoneNumberHasher,
    private val groupToggleUserFollowUseCase: UserInfoUpdateUseCase,
) : BaseViewModel() {
    /**
     * Auto loading is off, so nothing loads until refresh() is called, for example from
     * updatePhoneNumbers.
     */
    val contactsLiveData = ContentLiveData(viewModelScope, contactsUseCase, autoLoadEnabled = false)
    val doneEvent = SingleLiveEvent<Unit>()

    init {
        viewModelScope.launch {
            // The drop count comes from getFollowingUsers() once, when init builds this chain, and
            // is not read again for each emission.
            userStatusChangesUseCase.repository.userStatusFlow()
                .filter { it.actionState == ActionState.SUCCESS }
                // Skips as many successful changes as there are followed users
                .drop(getFollowingUsers().size)
                .collect { contactsLiveData.refresh() }
        }
    }

    fun updatePhoneNumbers(
        phoneNumbers: List<String>,
        canEnableFriendSuggestions: Boolean,
    ) {
        if (canEnableFriendSuggestions) {
            // Numbers whose hash is null are dropped, so three numbers with one unhashable number
            // give two hashes.
            val phoneHashes = phoneNumbers.mapNotNull { phoneNumberMapper.hashPhoneNumber(it) }
            // Refreshing only when the hash list differs avoids reloading for an unchanged contact
            // set.
            if (phoneHashes != contactsUseCase.phoneNumbers) {
                contactsUseCase.phoneNumbers = ArrayList(phoneHashes)
                contactsLiveData.refresh()
            }
        } else {
            // Without friend suggestions, no contacts are loaded and the screen is told it is
            // done.
            doneEvent.setValue(Unit)
        }
    }

    fun getFollowingUsers(): List<User> {
        return contactsLiveData.value.data?.filter {
            it.status == User.Status.FOLLOWING
        } ?: emptyList()
    }

    fun onDone() {
        val users = getFollowingUsers()
        if (users.isEmpty()) {
            doneEvent.setValue(Unit)
        } else {
            // Each followed user gets its own coroutine, and its report records the user's index
            // and the list size at the time it runs.
            val jobs = users.map { user ->
                viewModelScope.launch {
                    val event = AnalyticsEvent.FOLLOW
                    val builder = ReportingEventBuilder(AnalyticsNamespace.SYNC_CONTACTS, event)
                    builder.selectedUserId = user.phoneNumber
                    builder.position = contactsLiveData.value.data?.indexOf(user)
                    builder.count = contactsLiveData.value.data?.size
                    groupToggleUserFollowUseCase.repository.groupFollowUsers(user, builder)
                }
            }
            // Joining every job before setting doneEvent makes done fire once, after all follow
            // requests complete. For example, three followed users give three jobs and then one
            // event.
            viewModelScope.launch {
                jobs.joinAll()
                doneEvent.setValue(Unit)
            }
        }
    }
}
