/*
 * Flips the block state through the repository's API service: a user currently marked blocking is
 * unblocked by id, and any other user is blocked.
 */
package co.jaltavo.app.core.data.userinfo

import co.jaltavo.app.core.model.users.User

internal class ToggleBlockUserAction(
    private val repository: UserEventRepositoryImpl,
    private val user: User,
) {
    suspend operator fun invoke() =
        with(repository.apiService) {
            if (user.blocking) {
                unblockUser(user.id)
            } else {
                blockUser(user.id)
            }
        }
}
