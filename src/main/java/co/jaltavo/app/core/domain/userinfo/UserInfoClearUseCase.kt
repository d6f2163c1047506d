package co.jaltavo.app.core.domain.userinfo

import co.jaltavo.app.core.repository.UserEventRepository

class UserInfoClearUseCase(
    private val repository: UserEventRepository
) {
}
