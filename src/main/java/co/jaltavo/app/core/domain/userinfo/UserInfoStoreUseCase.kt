package co.jaltavo.app.core.domain.userinfo

import co.jaltavo.app.core.repository.UserInfoRepository

class UserInfoStoreUseCase(
    private val repository: UserInfoRepository
) {
}
