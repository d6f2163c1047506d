/*
 * Pages users from pagedUsers, applying the mutable query and userFilter values as they stand at
 * each fetch.
 */
package co.jaltavo.app.core.domain.users

import app.pages.source.PageSource
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.model.users.UserFilter
import repository.UsersRepository

open class PagedUsersUseCase(
    private val repository: UsersRepository?,
) : PageSource<User> {

    var query: String? = null
    var userFilter: UserFilter? = null

    /**
     * Throws NullPointerException when constructed with a null repository.
     */
    override suspend fun fetchPage(page: Int, cursor: String?) =
        repository!!.pagedUsers(query, userFilter, page, cursor)
}
