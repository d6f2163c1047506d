package co.jaltavo.app.feature.main.ui.profile.invitefriends

import kotlinx.coroutines.flow.FlowCollector

class PhoneNumbersCollector<T>(private val fragment: InviteFriendsTabFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val viewModel = fragment.inviteFriendsViewModel
        // Each emitted value must be a list of strings, or this cast throws.
        val phoneNumbers = value as List<String>

        // Unmappable numbers are dropped; contacts reload only when the mapped set changes and is not empty
        val mappedPhoneNumbers = phoneNumbers.mapNotNull { viewModel.phoneNumberMapper.hashPhoneNumber(it) }

        val contactsUseCase = viewModel.contactsUseCase
        // If the numbers are unchanged or none remain, the refresh is skipped, so repeated
        // emissions don't reload contacts.
        if (mappedPhoneNumbers != contactsUseCase.phoneNumbers && mappedPhoneNumbers.isNotEmpty()) {
            contactsUseCase.phoneNumbers = ArrayList(mappedPhoneNumbers)
            viewModel.contactsContent.refresh()
        }
    }
}
