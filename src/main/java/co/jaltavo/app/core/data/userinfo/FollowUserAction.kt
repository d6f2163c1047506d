/*
 * Sends a FOLLOW user action for the given user's id through the repository's API service and
 * returns whatever postUserAction returns.
 */
package co.jaltavo.app.core.data.userinfo

import co.jaltavo.app.core.data.userprofile.model.UserAction
import co.jaltavo.app.core.data.userprofile.model.UserActionBody
import co.jaltavo.app.core.model.users.User

internal class FollowUserAction(
    private val repository: UserEventRepositoryImpl,
    private val user: User,
) {
    suspend operator fun invoke() = repository.apiService.postUserAction(user.id, UserActionBody(UserAction.FOLLOW))
}
