package co.jaltavo.app.core.domain.profile

import app.user.api.UserApi

/**
 * Use Case for getting the user Profile Settings.
 */
class GetSettingsUseCase(private val repository: UserApi)
