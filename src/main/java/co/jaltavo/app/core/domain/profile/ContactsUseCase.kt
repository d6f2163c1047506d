/*
 * Serves the contacts lookup as a single page. phoneNumbers must be set first; fetchPage then asks
 * the repository for matching users and wraps them in one ItemList.
 */
package co.jaltavo.app.core.domain.profile

import co.jaltavo.app.core.model.users.User
import repository.UsersRepository
import listing.ItemList
import app.pages.source.PageSource
import result.Result2
import result.exceptionOf

/**
 * Use Case for getting the user Contacts List.
 */
class ContactsUseCase(private val repository: UsersRepository) : PageSource<User> {
    /**
     * Must be assigned before paging; while null, every fetchPage call returns a Failure.
     */
    var phoneNumbers: ArrayList<String>? = null

    override suspend fun fetchPage(page: Int, pageToken: String?): Result2<ItemList<User>> {
        // page and pageToken are ignored, so each call returns the repository's whole result.
        val phoneNumbers = phoneNumbers ?: return Result2.Failure(Throwable("Phone numbers must not be null."))

        return when (val result = repository.fetchContacts(phoneNumbers)) {
            is Result2.Success -> try {
                // A null next-page token marks this as the only page.
                Result2.Success(ItemList(result.value, null))
            } catch (e: Exception) {
                Result2.Failure(e)
            }
            else -> Result2.Failure(exceptionOf(result))
        }
    }
}
