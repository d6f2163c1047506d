package common

import org.koin.core.module.Module
import org.koin.dsl.module
import userinfo.UserInfoModule

/**
 * One of the modules App starts: the signed-in user's info (ModuleInitializer's last body).
 */
object ProfileMenuModule {
    val module: Module = module {
        includes(UserInfoModule.module)
    }
}
