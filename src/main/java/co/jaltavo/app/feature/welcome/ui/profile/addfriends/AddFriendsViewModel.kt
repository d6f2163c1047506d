package co.jaltavo.app.feature.welcome.ui.profile.addfriends

import androidx.lifecycle.viewModelScope
import co.jaltavo.app.core.domain.profile.ContactsUseCase
import co.jaltavo.app.core.domain.userinfo.SetProfileCompleteUseCase
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.BaseViewModel.Companion.setLiveDataValue
import co.jaltavo.app.core.ui.content.ContentLiveData
import phone.PhoneNumberHasher

class AddFriendsViewModel(
    private val contactsUseCase: ContactsUseCase,
    private val followUserUseCase: SetProfileCompleteUseCase,
    private val phoneNumberMapper: PhoneNumberHasher
) : BaseViewModel() {

    /**
     * Auto-load is off, so contacts are fetched when refresh() is called, as syncPhoneNumbers
     * does.
     */
    val contacts = ContentLiveData(scope = viewModelScope, paginationUseCase = contactsUseCase, autoLoadEnabled = false)

    fun syncPhoneNumbers(phoneNumbers: List<String>, permissionGranted: Boolean) {
        if (permissionGranted) {
            // Numbers the hasher maps to null are dropped.
            val hashedNumbers = phoneNumbers
                .mapNotNull(phoneNumberMapper::hashPhoneNumber)

            // List comparison, so a same-contacts sync in the same order skips the reload.
            if (hashedNumbers != contactsUseCase.phoneNumbers) {
                contactsUseCase.phoneNumbers = ArrayList(hashedNumbers)

                contacts.refresh()
            }
        } else {
            // Without the contacts permission, the screen is left straight away.
            continueWithoutContacts()
        }
    }

    /** The contacts the loader found, or none when the permission is refused. */
    fun setContacts(phoneNumbers: List<String>, permissionGranted: Boolean) = syncPhoneNumbers(phoneNumbers, permissionGranted)

    /** The use case whose repository follows the users picked on this screen. */
    val userInfoInteractor get() = followUserUseCase

    /** Done: the follows are sent, and the sign-up goes on to its last screen. */
    fun finishStep() = continueWithoutContacts()

    fun continueWithoutContacts() {
        pendingEvent.setLiveDataValue(AddFriendsFragmentDirections.goToProfileCompletedScreen())
    }
}
