package signin

import app.di5.SignUpEmailModule
import app.di5.SocialSignInModule
import co.jaltavo.app.feature.updates.ui.UpdatesUiLambdaDispatcher
import deeplinks.DeepLinkModule
import org.koin.core.module.Module
import org.koin.dsl.module
import resetpassword.ResetPasswordModule

/**
 * The sign-in module App starts: the e-mail sign-in view model (app.di5) and the use case it
 * gets (app.koin.modules), and the other sign-on groups no module App lists holds (sign-up by
 * e-mail, social sign-in, password reset with its view models, the sign-up deep link).
 */
object SignInModule {
    val module: Module = module {
        includes(
            app.di5.SignInModule.module,
            app.koin.modules.SignInModule.module,
            SignUpEmailModule.module,
            SocialSignInModule.module,
            ResetPasswordModule.module,
            DeepLinkModule.module,
            Module(false).also { UpdatesUiLambdaDispatcher(29).invoke(it) },
        )
    }
}
