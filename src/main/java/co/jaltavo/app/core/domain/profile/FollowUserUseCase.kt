package co.jaltavo.app.core.domain.profile

import app.user.api.UserApi

/**
 * Use Case for Following a User.
 */
class FollowUserUseCase(private val userProfileRepository: UserApi) {
    /** Deletes the signed-in account; the repository names it fetchFeed. */
    suspend fun deleteAccount() = userProfileRepository.fetchFeed()
}
