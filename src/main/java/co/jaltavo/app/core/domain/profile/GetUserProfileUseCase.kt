package co.jaltavo.app.core.domain.profile

import app.user.api.UserApi

/**
 * Use Case for getting the user Profile Feed
 */
class GetUserProfileUseCase(val userProfileRepository: UserApi) {}
