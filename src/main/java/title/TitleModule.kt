package title

import co.jaltavo.app.core.domain.profile.UpdateProfileUseCase
import di.KoinDefinitions
import org.koin.core.module.Module
import org.koin.dsl.module
import usecases.GetVideoAutoplayUseCase

/**
 * di.KoinDefinitions cases 4 and 5: the video autoplay setting and the profile update use cases.
 */
object TitleModule {
    val module: Module = module {
        factory { KoinDefinitions(4)(this, it) as GetVideoAutoplayUseCase }
        factory { KoinDefinitions(5)(this, it) as UpdateProfileUseCase }
    }
}
