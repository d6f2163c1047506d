package features

import app.di.modules.KoinDefinitions
import co.jaltavo.app.core.domain.profile.BlockUserUseCase
import co.jaltavo.app.core.domain.profile.FollowUserUseCase
import co.jaltavo.app.core.domain.profile.GetUserProfileUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The follow, profile and block use cases, built by KoinDefinitions cases 19 to 21.
 */
object FollowModule {
    val module: Module = module {
        factory { p -> KoinDefinitions(19)(this, p) as FollowUserUseCase }
        factory { p -> KoinDefinitions(20)(this, p) as GetUserProfileUseCase }
        factory { p -> KoinDefinitions(21)(this, p) as BlockUserUseCase }
    }
}
