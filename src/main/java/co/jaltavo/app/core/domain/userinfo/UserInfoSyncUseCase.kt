package co.jaltavo.app.core.domain.userinfo

import co.jaltavo.app.core.repository.UserEventRepository

class UserInfoSyncUseCase(
    private val repository: UserEventRepository
) {
}
