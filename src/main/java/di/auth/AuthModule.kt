package di.auth

import deeplinks.DeepLinkModule
import org.koin.core.module.Module

/**
 * The deep-link module under the name KoinDefinitionFactory's cases 15 to 17 read:
 * ModuleInitializer(13) registers those cases.
 */
object AuthModule {
    val beanRegistry: Module
        get() = DeepLinkModule.module
}
