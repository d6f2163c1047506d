package co.jaltavo.app.core.domain.userinfo

import repository.UserEventRepository

class UserInfoFetchUseCase(
    private val repository: UserEventRepository
) {
}
