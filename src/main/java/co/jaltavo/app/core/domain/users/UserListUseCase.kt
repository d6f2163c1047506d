package co.jaltavo.app.core.domain.users

import co.jaltavo.app.core.repository.UsersRepository

class UserListUseCase(
    private val repository: UsersRepository,
) {

    companion object
}
