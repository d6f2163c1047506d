package co.jaltavo.app.core.domain.profile

import app.user.api.UserApi

/**
 * Use Case for Unfollowing a User.
 */
class UnfollowUserUseCase(private val userProfileRepository: UserApi)
