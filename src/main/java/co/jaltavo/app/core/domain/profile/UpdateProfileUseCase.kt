package co.jaltavo.app.core.domain.profile

import app.user.api.UserApi

/**
 * Use Case for updating the user's profile.
 */
class UpdateProfileUseCase(val repository: UserApi)
