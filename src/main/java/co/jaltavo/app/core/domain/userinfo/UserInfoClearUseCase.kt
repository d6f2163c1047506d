/*
 * Keeps a private UserEventRepository from its constructor and declares no methods.
 */
package co.jaltavo.app.core.domain.userinfo

import repository.UserEventRepository

class UserInfoClearUseCase(
    private val repository: UserEventRepository
) {
}
