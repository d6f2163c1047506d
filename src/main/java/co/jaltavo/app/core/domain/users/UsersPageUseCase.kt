/*
 * Pages users by page number and cursor from fetchUsers, without the inherited query or
 * userFilter.
 */
package co.jaltavo.app.core.domain.users

import repository.UsersRepository

class UsersPageUseCase(
    private val usersRepository: UsersRepository
) : PagedUsersUseCase(usersRepository) {

    override suspend fun fetchPage(page: Int, cursor: String?) =
        usersRepository.fetchUsers(page, cursor)
}
