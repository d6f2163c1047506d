package app.usersdi

import app.di.DefinitionDispatcher
import co.jaltavo.app.core.data.users.UsersApi
import co.jaltavo.app.core.domain.users.FollowingUsersUseCase
import co.jaltavo.app.core.domain.users.PagedUsersUseCase
import co.jaltavo.app.core.domain.users.UserListUseCase
import org.koin.core.module.Module
import org.koin.dsl.module
import repository.UsersRepository

/**
 * The users definitions, built by DefinitionDispatcher cases 23 to 27. The repository is bound as
 * the UsersRepository its use cases ask for.
 */
val usersModule: Module = module {
    single { p -> DefinitionDispatcher(23)(this, p) as UsersApi }
    single<UsersRepository> { p -> DefinitionDispatcher(24)(this, p) as UsersRepository }
    factory { p -> DefinitionDispatcher(25)(this, p) as PagedUsersUseCase }
    factory { p -> DefinitionDispatcher(26)(this, p) as UserListUseCase }
    factory { p -> DefinitionDispatcher(27)(this, p) as FollowingUsersUseCase }
}
