package co.jaltavo.app.core.domain.profile

import app.user.api.UserApi

/**
 * Use Case for Blocking a User.
 */
class BlockUserUseCase(private val userProfileRepository: UserApi) {
    suspend fun getUserProfile() = userProfileRepository.fetchProfile()
}
