/*
 * Inverts the follow state: a user whose status is FOLLOWING gets an UNFOLLOW action, and any
 * other status gets FOLLOW, posted by user id through the repository's API service.
 */
package co.jaltavo.app.core.data.userinfo

import co.jaltavo.app.core.data.userprofile.model.UserAction
import co.jaltavo.app.core.data.userprofile.model.UserActionBody
import co.jaltavo.app.core.model.users.User

internal class ToggleFollowUserAction(
    private val repository: UserEventRepositoryImpl,
    private val user: User,
) {
    suspend operator fun invoke() =
        repository.apiService.postUserAction(
            user.id,
                UserActionBody(
                    if (user.status == User.Status.FOLLOWING) UserAction.UNFOLLOW else UserAction.FOLLOW,
                ),
        )
}
