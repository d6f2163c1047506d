package co.jaltavo.app.core.domain.profile

import app.user.api.UserApi

/**
 * Use Case for getting user followers
 */
class GetFollowersUseCase(private val userProfileRepository: UserApi)
