/*
 * Posts a follow-state action for the user's id through the repository's API service: a user whose
 * status is FOLLOWING yields FOLLOW, and any other status yields UNFOLLOW.
 */
package co.jaltavo.app.core.data.userinfo

import co.jaltavo.app.core.data.userprofile.model.UserAction
import co.jaltavo.app.core.data.userprofile.model.UserActionBody
import co.jaltavo.app.core.model.users.User

internal class GroupFollowUsersAction(
    private val user: User,
    private val repository: UserEventRepositoryImpl,
) {
    suspend operator fun invoke() =
        repository.apiService.postUserAction(
            user.id,
                UserActionBody(
                    if (user.status == User.Status.FOLLOWING) UserAction.FOLLOW else UserAction.UNFOLLOW,
                ),
        )
}
