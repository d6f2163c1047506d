/*
 * Supplies users from the user API's fetchNotifications, sized by pageSize.
 */
package co.jaltavo.app.core.domain.profile

import co.jaltavo.app.core.model.users.User
import listing.ItemList
import app.pages.source.PageSource
import result.Result2
import app.user.api.UserApi

/**
 * Use Case for paginating Community Users.
 */
class SuggestedUsersPager(private val userProfileRepository: UserApi) : PageSource<User> {
    /**
     * Sent as the only request argument; defaults to 50.
     */
    var pageSize: Int = 50

    override suspend fun fetchPage(page: Int, pageToken: String?): Result2<ItemList<User>> {
        // page and pageToken are unused, so each call makes the same request.
        return userProfileRepository.fetchNotifications(pageSize)
    }

    companion object {

    }
}
