/*
 * Holds a UsersRepository as a public property, with an empty companion object.
 */
package co.jaltavo.app.core.domain.users

import repository.UsersRepository

class UserListUseCase(
    val repository: UsersRepository,
) {

    companion object
}
