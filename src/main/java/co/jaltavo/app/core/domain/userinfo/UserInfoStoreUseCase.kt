package co.jaltavo.app.core.domain.userinfo

import repository.UserInfoRepository

class UserInfoStoreUseCase(
    private val repository: UserInfoRepository
) {
}
