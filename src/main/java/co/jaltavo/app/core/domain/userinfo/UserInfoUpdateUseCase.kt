package co.jaltavo.app.core.domain.userinfo

import repository.UserEventRepository

class UserInfoUpdateUseCase(
    private val repository: UserEventRepository
) {
}
