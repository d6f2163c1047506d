package co.jaltavo.app.core.domain.users

import app.pages.source.PageSource
import co.jaltavo.app.core.model.users.User
import repository.UsersRepository

class FollowingUsersUseCase(
    private val repository: UsersRepository,
) : PageSource<User> {

    /**
     * Read on every fetch, so a change applies from the next page requested.
     */
    var userHandle: String? = null
    var listType: String? = null

    // Pages are addressed by cursor only; the page number is not passed on.
    override suspend fun fetchPage(page: Int, cursor: String?) =
        repository.followingUsers(userHandle, listType, cursor)
}
