package co.jaltavo.app.core.domain.profile

import app.user.api.UserApi

/**
 * Use Case for getting the user Profile Details.
 */
class GetProfileDetailsUseCase(val repository: UserApi)
