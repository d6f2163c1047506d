/*
 * Pages user search results for a fixed handle and filter, reading the inherited, mutable query
 * field at every fetch.
 */
package co.jaltavo.app.core.domain.users

import co.jaltavo.app.core.model.users.UserFilter
import repository.UsersRepository

class UserSearchUseCase(
    private val usersRepository: UsersRepository,
    private val userHandle: String,
    private val filter: UserFilter
) : PagedUsersUseCase(usersRepository) {

    override suspend fun fetchPage(page: Int, cursor: String?) =
        usersRepository.searchUsers(query, userHandle, filter, page, cursor)

}
