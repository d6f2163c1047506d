package signin

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The sign-in module App starts: the e-mail sign-in view model (app.di5) and the use case it
 * gets (app.koin.modules).
 */
object SignInModule {
    val module: Module = module {
        includes(app.di5.SignInModule.module, app.koin.modules.SignInModule.module)
    }
}
