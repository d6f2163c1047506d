package co.jaltavo.app.core.domain.users

import repository.UsersRepository

class UserListUseCase(
    private val repository: UsersRepository,
) {

    companion object
}
