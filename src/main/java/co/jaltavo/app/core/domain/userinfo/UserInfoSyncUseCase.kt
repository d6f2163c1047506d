package co.jaltavo.app.core.domain.userinfo

import repository.UserEventRepository

class UserInfoSyncUseCase(
    private val repository: UserEventRepository
) {
}
