package features

import app.di.modules.KoinDefinitions
import app.friendsdi.friendsModule
import app.usersdi.usersModule
import co.jaltavo.app.core.data.clients.ClientsApi
import co.jaltavo.app.core.domain.profile.BlockUserUseCase
import co.jaltavo.app.core.domain.profile.FollowUserUseCase
import co.jaltavo.app.core.domain.profile.GetUserProfileUseCase
import co.jaltavo.app.feature.settings.ui.SettingsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import repository.ClientsRepository

/**
 * The follow, profile and block use cases, built by KoinDefinitions cases 19 to 21. It also
 * holds the account definitions no module hint names: the clients API and repository (1, 2) and
 * the settings view model (22), which takes the profile and follow use cases. App.kt lists no
 * module for DefinitionDispatcher's users and friends groups, so they are started from here.
 */
object FollowModule {
    val module: Module = module {
        includes(usersModule, friendsModule)
        single { p -> KoinDefinitions(1)(this, p) as ClientsApi }
        single<ClientsRepository> { p -> KoinDefinitions(2)(this, p) as ClientsRepository }
        factory { p -> KoinDefinitions(19)(this, p) as FollowUserUseCase }
        factory { p -> KoinDefinitions(20)(this, p) as GetUserProfileUseCase }
        factory { p -> KoinDefinitions(21)(this, p) as BlockUserUseCase }
        viewModel { p -> KoinDefinitions(22)(this, p) as SettingsViewModel }
    }
}
